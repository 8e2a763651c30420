/*
 * Base class for popups built from a layout resource. The constructor inflates the layout and
 * wraps it in a focusable PopupWindow of the given size. It then runs the subclass hooks initView,
 * initEvent and initWindow, in that order. showPopu slides a popup up from the bottom and dims the
 * host activity's window, and undoes the dimming when the popup is dismissed.
 */
package com.dramevo.papabear.common.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dramevo.papabear.R;

/**
 * description： 通用PopupWindow，子类在initView里找控件，在initEvent里设监听，在initWindow里改窗口
 */
public abstract class CommonPopupWindow {
    protected Activity context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        // The context passed in must be an Activity; any other Context fails this cast.
        context = (Activity) c;
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(contentView, w, h, true);
        // These hooks run inside the constructor, before a subclass's own field initializers have
        // run. They should rely only on context, contentView and mInstance.
        initView();
        initEvent();
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 点外面可关闭，透明背景
     */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 从底部弹出，背景变暗到0.3，关闭时恢复
     */
    public void showPopu(final Activity activity, CommonPopupWindow popu, View view) {
        popu.getPopupWindow().setAnimationStyle(R.style.animPopu);
        popu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Lowering the host window's alpha to 0.3 and adding the dim flag darkens the screen
        // behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        // This replaces any dismiss listener set earlier on this popup. Restoring alpha to 1.0 and
        // clearing the flag undo the dimming.
        popu.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);
            }
        });
    }
}
