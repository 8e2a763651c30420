/*
 * Shows a fixed VIP notice centred on screen with a single button. The constructor sizes the
 * window to half plus a third of the screen width and half its height, then inflates the layout.
 */
package com.dramevo.papabear.module.bll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.ScreenUtils;

import okhttp3.Response;

public class VIPDialog extends Dialog implements ResponseLintener {

    private Context mContext;
    private UpgradeDialog.ClickListenner clickListenner;

    public void setClickListenner(UpgradeDialog.ClickListenner clickListenner) {
        this.clickListenner = clickListenner;
    }

    public VIPDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        // Sizing needs only getWindow, so it can come before mContext is set; init inflates with
        // mContext and must follow the assignment.
        initHeightAndWidth();
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip, null);
        TextView lookMoreTv = view.findViewById(R.id.lookMoreTv);

        // Tapping the button just closes the dialog.
        lookMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VIPDialog.this.dismiss();
            }
        });

        setContentView(view);
    }

    private void initHeightAndWidth() {
        final Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // 获取屏幕宽、高用
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Integer division per term: a 720-pixel-wide screen gives 360 + 240 = 600, and a
        // 1280-pixel-high screen gives 640.
        p.width = (ScreenUtils.getScreenWidth() / 2) + (ScreenUtils.getScreenWidth() / 3);    //宽度
        p.height = ScreenUtils.getScreenHeight() / 2;    //高度
        getWindow().setAttributes(p);     //设置生效
    }


    @Override
    public void onResponseSuccess(String type, Object data) {

    }

    @Override
    public void onResponseFailed(Response response, Exception e) {

    }

    public interface ClickListenner {
        void click();
    }
}
