/*
 * Builds an Activity content view as a vertical LinearLayout: a white Toolbar at the theme's
 * action bar height on top, and below it a FrameLayout that takes the remaining height and holds
 * the inflated page layout. The Toolbar holds a back arrow, a centered title, and two right-side
 * slots, a text and an image, which stay hidden until they are set. getContentView returns the
 * root for setContentView.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramevo.papabear.R;

/**
 * 把Toolbar放在页面布局上方, 组成Activity的内容视图
 */
public class ToolBarUtil {
    private LinearLayout contentView;
    private Toolbar toolbar;
    private TextView centerText;
    private TextView rightText;
    private ImageView rightImg;

    public ToolBarUtil(Activity activity, int layoutId) {
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // actionBarSize is read from the theme; if the theme does not define it, 56dp in pixels is
        // used.
        int toolbarHeight = a.getDimensionPixelSize(0, ScreenUtils.dp2px(56));
        // The TypedArray must be recycled once it is read.
        a.recycle();
        toolbar = new Toolbar(activity);
        toolbar.setBackgroundColor(Color.WHITE);
        // 返回箭头: 点击交给 Activity 的 onOptionsItemSelected(android.R.id.home)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        contentView.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));

        centerText = new TextView(activity);
        centerText.setTextColor(Color.BLACK);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerText.setSingleLine(true);
        // The title is added as a custom Toolbar child with center gravity and is kept to a single
        // line.
        toolbar.addView(centerText, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightText = new TextView(activity);
        rightText.setTextColor(Color.BLACK);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setPadding(0, 0, ScreenUtils.dp2px(15), 0);
        rightText.setVisibility(View.GONE);
        toolbar.addView(rightText, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightImg = new ImageView(activity);
        rightImg.setPadding(ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(15), 0);
        rightImg.setVisibility(View.GONE);
        // Its MATCH_PARENT height makes the image's touch area as tall as the toolbar.
        toolbar.addView(rightImg, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        FrameLayout userContainer = new FrameLayout(activity);
        // A height of 0 with weight 1 makes the container fill whatever height the toolbar leaves.
        contentView.addView(userContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // With attachToRoot true, the inflated layout is added to userContainer and takes its
        // layout params from it.
        LayoutInflater.from(activity).inflate(layoutId, userContainer, true);
    }

    public View getContentView() {
        return contentView;
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Setting the text also shows the view; nothing here hides it again.
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightImg(int resId) {
        rightImg.setImageResource(resId);
        // As with the text slot, setting an image shows the view.
        rightImg.setVisibility(View.VISIBLE);
    }

    public void setRightTextClick(View.OnClickListener onClickListener) {
        rightText.setOnClickListener(onClickListener);
    }

    public void setRightImgClick(View.OnClickListener onClickListener) {
        rightImg.setOnClickListener(onClickListener);
    }
}
