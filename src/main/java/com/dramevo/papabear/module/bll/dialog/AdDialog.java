/*
 * Centered dialog that shows a fixed layout sized relative to the screen and closes on any click
 * routed to its onClick.
 */
package com.dramevo.papabear.module.bll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.ScreenUtils;

public class AdDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public AdDialog(Context context) {
        super(context, R.style.BaseDialog);
        this.context = context;
        // Sizing runs in the constructor so the window is already set up before show.
        initLayoutParams();
    }

    private void initLayoutParams() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_sigin_shuoming);
        window.setWindowAnimations(R.style.BaseDialog);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is half plus a third of the screen width, using integer division; on a 1080-pixel
        // width that is 540 + 360 = 900. Height is half the screen height.
        p.width = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.getScreenWidth() / 3;    //宽度
        p.height = ScreenUtils.getScreenHeight() / 2;    //高度
        getWindow().setAttributes(p);     //设置生效

    }
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
