/*
 * Draws a switch itself: a pill-shaped track colored by checked state, and a round knob at the
 * right end when checked or the left end when not. Clicks toggle through the CompoundButton base,
 * and setChecked forces a redraw.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * description： 开关按钮，点击切换选中状态，选中时滑块在右、底色高亮
 */
public class ToggleButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.parseColor("#4EBB7F") : Color.parseColor("#DADADA"));
        // The reduced alpha applies only to the track, because the next setColor to white restores
        // full opacity for the knob.
        if (!isEnabled()) {
            paint.setAlpha(120);
        }
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = isChecked() ? w - r : r;
        // At 50 by 28 dp and density 2, r is 28 px and the knob radius is 24 px, centered at x 28
        // or 72.
        canvas.drawCircle(cx, r, r - 2 * density, paint);
    }
}
