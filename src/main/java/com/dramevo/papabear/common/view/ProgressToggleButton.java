/*
 * Draws a checkable play/pause control itself instead of using a button drawable. It shows a ring,
 * with two filled bars when checked and a filled triangle when not. Clicking toggles the checked
 * state through the CompoundButton base, and the setChecked override forces a redraw so the glyph
 * follows the state.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * description： 播放/暂停按钮，选中（正在播放）画暂停两竖，未选中画播放三角，外面一圈圆环
 */
public class ProgressToggleButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private final float density;

    public ProgressToggleButton(Context context) {
        this(context, null);
    }

    public ProgressToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
        // Background and button drawable are removed so that only the shapes from onDraw show.
        setBackground(null);
        setButtonDrawable(null);
        paint.setColor(Color.parseColor("#FF9900"));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 36 dp square; resolveSize lets an exact or smaller parent size win.
        int size = (int) (36 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by 2 dp so that the 2 dp stroke, which is centered on the circle,
        // stays inside the view. At density 2 and 72 px wide, r = 32 and s = 12.8.
        float r = Math.min(cx, cy) - 2 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        float s = r / 2.5f;
        if (isChecked()) {
            // Each bar is 2s/3 wide, with a 2s/3 gap between them centered on cx.
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            triangle.reset();
            triangle.moveTo(cx - s * 0.7f, cy - s);
            triangle.lineTo(cx + s, cy);
            triangle.lineTo(cx - s * 0.7f, cy + s);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
