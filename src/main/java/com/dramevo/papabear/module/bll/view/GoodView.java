/*
 * Pops up a short text above a given view in a transparent popup that ignores touches, slides the
 * text up while fading it out, and dismisses the popup when the animation ends. The popup is sized
 * once in the constructor to fit the text's rise plus a margin. show() places it above the anchor
 * and restarts the animation, replacing any run that is still in progress.
 */
package com.dramevo.papabear.module.bll.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * description： 点赞式的飘字：在某个控件上方弹出一段文字，向上飘并淡出后消失
 */
public class GoodView extends PopupWindow {
    /**
     * How far the text rises, in dp. The popup height adds another 30 dp, so at a density of 2 the
     * popup is (60 + 30) * 2 = 180 px tall and the text moves up 120 px.
     */
    private static final int DISTANCE = 60;
    /**
     * Length in milliseconds of the rise and the fade, which play together.
     */
    private static final int DURATION = 800;
    private final TextView mText;
    private final float density;
    private AnimatorSet mAnimator;

    public GoodView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#FF6600"));
        mText.setTextSize(18);
        mText.setGravity(Gravity.CENTER);
        setContentView(mText);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight((int) ((DISTANCE + 30) * density));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * 在v的上方居中显示并开始飘动
     */
    public void show(View v) {
        // Cancelling an earlier run also fires its end listener, which may already dismiss the
        // popup; the isShowing check below handles the case where it has not.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (isShowing()) {
            dismiss();
        }
        // The text is measured without constraints so its width is known before the popup is
        // placed; for example, an 80 px anchor and a 40 px text give offsetX = 20, which centres
        // the text.
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int offsetX = (v.getWidth() - mText.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor, so shifting it up by the anchor's
        // height plus the popup's own height puts the popup's bottom on the anchor's top edge.
        int offsetY = -v.getHeight() - getHeight();
        showAsDropDown(v, offsetX, offsetY);
        // These are reset because a cancelled earlier run can leave the text partway up and partly
        // faded.
        mText.setTranslationY(0);
        mText.setAlpha(1f);
        AnimatorSet set = new AnimatorSet();
        mAnimator = set;
        set.playTogether(ObjectAnimator.ofFloat(mText, "translationY", 0, -DISTANCE * density),
                ObjectAnimator.ofFloat(mText, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        set.start();
    }
}
