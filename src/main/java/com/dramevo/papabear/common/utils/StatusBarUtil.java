/*
 * Sets the status bar color or lets content draw behind the status bar. setColor paints an opaque
 * color darkened by a black overlay computed in calculateColor. Both translucent methods go
 * through setTransparent, which extends the layout under the bar and tints the bar with
 * semi-transparent black. setTranslucentForImageView also pushes one view down by the status bar
 * height. All paths call Window.setStatusBarColor, which needs API 21.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与沉浸式
 */
public class StatusBarUtil {
    /**
     * The default black overlay, 112 of 255, darkens each channel by about 44%.
     */
    private static final int DEFAULT_ALPHA = 112;
    /**
     * View tag key that marks a view already moved down, so repeated calls don't add the margin
     * twice.
     */
    private static final int TAG_KEY_OFFSET = -123;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_ALPHA);
    }

    /**
     * 设置状态栏颜色
     *
     * @param alpha 叠加黑色的透明度 0-255, 0 为原色
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateColor(color, alpha));
    }

    /**
     * 状态栏深色文字
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps any system UI flags already set; below API 23 the method does nothing.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 内容延伸到状态栏下(图片做背景), needOffsetView 下移状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        setTransparent(activity, alpha);
        if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_OFFSET) == null) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // Only views whose params have margins are moved, but the tag below is set either way,
            // so an unmoved view is not retried.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.topMargin += ScreenUtils.getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(mlp);
            }
            needOffsetView.setTag(TAG_KEY_OFFSET, true);
        }
    }

    public static void setTranslucentForCoordinatorLayout(Activity activity, int alpha) {
        setTransparent(activity, alpha);
    }

    private static void setTransparent(Activity activity, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    private static int calculateColor(int color, int alpha) {
        // With alpha 0 the color is returned as is, including its own alpha; any other value gives
        // an opaque result.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded: with alpha 112, a is about 0.561,
        // and a red of 255 becomes (int)(143.0 + 0.5) = 143.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
