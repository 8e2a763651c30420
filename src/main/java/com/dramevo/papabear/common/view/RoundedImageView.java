/*
 * Clips the image content to a rounded rectangle the size of the view with 8 dp corners. The path
 * is rebuilt on each draw so it follows size changes.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * description： 圆角ImageView，按控件大小裁剪成圆角矩形
 */
public class RoundedImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // The clip is set before super.onDraw so the drawable is clipped; the background, which is
        // drawn before onDraw, is not.
        super.onDraw(canvas);
        // Restoring removes the clip so that later drawing for this view is unaffected.
        canvas.restoreToCount(save);
    }
}
