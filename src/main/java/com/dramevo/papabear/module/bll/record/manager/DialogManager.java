/*
 * Builds the hold-to-talk tips dialog in code and switches its icon and text between the recording
 * state and the release-to-cancel state. Each call to showRecordingDialog creates a new dialog and
 * shows it in the recording state. recording and wantToCancel only change the content, and they do
 * nothing before the first show. dimissDialog closes the dialog.
 */
package com.dramevo.papabear.module.bll.record.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramevo.papabear.common.utils.ScreenUtils;

/**
 * 录音时的提示框: 录音中 / 松开取消
 */
public class DialogManager {
    private Context mContext;
    private Dialog mDialog;
    private ImageView mIcon;
    private TextView mLabel;

    public DialogManager(Context context) {
        this.mContext = context;
    }

    /**
     * 显示录音中的提示框
     */
    public void showRecordingDialog() {
        mDialog = new Dialog(mContext);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes go through dp2px so they scale with screen density.
        int padding = ScreenUtils.dp2px(20);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(ScreenUtils.dp2px(8));
        layout.setBackground(background);
        mIcon = new ImageView(mContext);
        layout.addView(mIcon, new LinearLayout.LayoutParams(ScreenUtils.dp2px(60), ScreenUtils.dp2px(60)));
        mLabel = new TextView(mContext);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setGravity(Gravity.CENTER);
        layout.addView(mLabel);
        mDialog.setContentView(layout);
        if (mDialog.getWindow() != null) {
            // A transparent window background means only the rounded layout shows.
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        recording();
        mDialog.show();
    }

    /**
     * 录音中
     */
    public void recording() {
        // mIcon and mLabel are created together in showRecordingDialog, so a null label means no
        // dialog has been built yet.
        if (mLabel != null) {
            mIcon.setImageResource(android.R.drawable.ic_btn_speak_now);
            mLabel.setText("手指上滑，取消发送");
        }
    }

    /**
     * 手指移出, 松开将取消
     */
    public void wantToCancel() {
        if (mLabel != null) {
            mIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            mLabel.setText("松开手指，取消发送");
        }
    }

    /**
     * Returns null until showRecordingDialog has run.
     */
    public TextView getTipsTxt() {
        return mLabel;
    }

    public void dimissDialog() {
        // Clearing mDialog turns later calls into no-ops until the next show. The icon and label
        // views are kept, so recording and wantToCancel still update them.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
