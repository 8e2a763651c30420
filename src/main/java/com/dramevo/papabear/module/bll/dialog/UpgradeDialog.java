/*
 * Shows a fixed upgrade prompt centred on screen with a close button and a "look more" button,
 * which calls a caller-supplied ClickListenner and then dismisses. The window size is set in the
 * constructor before the content is inflated, and both response callbacks do nothing.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.ScreenUtils;

import okhttp3.Response;

public class UpgradeDialog extends Dialog implements ResponseLintener {

    private Context mContext;
    /**
     * Read at click time by the look-more handler; it may be null, and then the button does
     * nothing.
     */
    private ClickListenner clickListenner;

    public void setClickListenner(ClickListenner clickListenner) {
        this.clickListenner = clickListenner;
    }

    public UpgradeDialog(@NonNull Context context, ClickListenner clickListenner) {
        super(context, R.style.BaseDialog);
        // getWindow is already usable after the Dialog constructor, so sizing can run before
        // mContext is assigned; init inflates with mContext and so must run after it.
        initHeightAndWidth();
        mContext = context;
        this.clickListenner = clickListenner;
        // The click handler reads the field, so calling setClickListenner later
        // changes what "look more" calls.
        init(clickListenner);
    }

    private void init(ClickListenner clickListenner) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade, null);
        ImageView closeImg = view.findViewById(R.id.closeImg);
        TextView lookMoreTv = view.findViewById(R.id.lookMoreTv);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeDialog.this.dismiss();
            }
        });

        lookMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the dialog stays open; with one, the listener runs before
                // dismiss.
                if (UpgradeDialog.this.clickListenner != null) {
                    UpgradeDialog.this.clickListenner.click();
                    UpgradeDialog.this.dismiss();
                }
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
        // Each term is an integer division: a width of 1080 gives 540 + 360 = 900. Height is half
        // the screen height, so 1920 gives 960.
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
