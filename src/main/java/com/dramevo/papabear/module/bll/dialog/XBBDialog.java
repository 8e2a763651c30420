/*
 * Shows a message dialog at 90% of the screen width with a close icon and up to three buttons:
 * left, right and share. Each constructor fixes the text, which buttons are visible and any click
 * handlers. init runs from onCreate and applies these to the inflated layout, so they must be
 * settled before the dialog is first shown. Buttons without a supplied handler fall back to
 * built-in actions: left opens a VIP web page and right opens StoreActivity, both dismissing
 * first, while share has no fallback.
 */
package com.dramevo.papabear.module.bll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.module.bll.ui.store.StoreActivity;

public class XBBDialog extends Dialog {
    private Context context;
    private String content, left, right;
    /**
     * The visibility flags default to false, so a constructor that doesn't set one hides that
     * button.
     */
    private boolean showLeft, showRight, showShare;
    private View.OnClickListener leftClick, rightClick, shareClick;

    /**
     * Sets only the context: all three buttons are hidden and the content keeps the layout's own
     * text.
     */
    public XBBDialog(Context context) {
        super(context, R.style.BaseDialog);
        this.context = context;
    }

    public XBBDialog(Context context, String content, String left, String right) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.content = content;
        this.showLeft = true;
        this.showRight = true;
        this.left = left;
        this.right = right;
    }

    /**
     * Same as the four-argument form, except the caller chooses whether the right button shows.
     */
    public XBBDialog(Context context, String content, String left, String right, boolean showRight) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.content = content;
        this.left = left;
        this.right = right;
        this.showLeft = true;
        this.showRight = showRight;
    }

    public XBBDialog(Context context, String content, String left, String right, View.OnClickListener leftClick,
                     View.OnClickListener rightClick) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.content = content;
        this.left = left;
        this.right = right;
        this.showLeft = true;
        this.showRight = true;
        this.leftClick = leftClick;
        this.rightClick = rightClick;
    }

    /**
     * Share-only form: left and right are hidden and the share button runs shareClick.
     */
    public XBBDialog(Context context, String content, View.OnClickListener shareClick) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.content = content;
        this.showLeft = false;
        this.showRight = false;
        this.showShare = true;
        this.shareClick = shareClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xbbdialog, null);
        setContentView(view);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        TextView leftTv = (TextView) view.findViewById(R.id.leftTv);
        TextView rightTv = (TextView) view.findViewById(R.id.rightTv);
        TextView shareTv = (TextView) view.findViewById(R.id.shareTv);
        // A null text leaves the layout's default in place rather than clearing it.
        if (content != null) {
            contentTv.setText(content);
        }
        if (left != null) {
            leftTv.setText(left);
        }
        if (right != null) {
            rightTv.setText(right);
        }

        if (showLeft) {
            leftTv.setVisibility(View.VISIBLE);
        } else {
            leftTv.setVisibility(View.GONE);
        }

        if (showRight) {
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }

        if (showShare) {
            shareTv.setVisibility(View.VISIBLE);
        } else {
            shareTv.setVisibility(View.GONE);
        }

        ImageView closeTv = (ImageView) view.findViewById(R.id.closeTv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XBBDialog.this.dismiss();
            }
        });

        // A supplied handler replaces the default entirely, so it has to dismiss the dialog itself
        // if that is wanted.
        if (leftClick != null) {
            leftTv.setOnClickListener(leftClick);
        } else {
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default left action dismisses first, then opens a web page through
                    // IntentUtil, titled with the vip_quanyi string.
                    XBBDialog.this.dismiss();
                    IntentUtil.startX5WebActivity(context, "http://m.vipcenter.example/webapp/?#my/vip", context.getString(R.string.vip_quanyi));
                }
            });
        }


        if (rightClick != null) {
            rightTv.setOnClickListener(rightClick);
        } else {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default right action dismisses before starting the store screen with the
                    // dialog's context.
                    XBBDialog.this.dismiss();
                    Intent intent = new Intent(context, StoreActivity.class);
                    context.startActivity(intent);
                }
            });
        }

        // Without shareClick the share button gets no listener, so a visible share button does
        // nothing when tapped.
        if (shareClick != null) {
            shareTv.setOnClickListener(shareClick);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the width is set, to 90% of the display truncated, so 1080 pixels gives 972; the
        // height follows the layout.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
    }

    /**
     * Plain alias for dismiss.
     */
    public void cancleDialog() {
        dismiss();
    }
}
