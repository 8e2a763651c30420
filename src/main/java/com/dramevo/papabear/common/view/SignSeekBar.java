/*
 * Draws a value bar with a labelled thumb. Values arrive only through a builder from
 * getConfigBuilder, which config clamps and applies. onDraw maps the value onto a track inset by
 * the thumb radius and places a rounded label above the thumb that shows the value as an integer.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * description： 带标签的进度条：灰色底轨、彩色进度、圆点，圆点上方的气泡标签显示当前值
 */
public class SignSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF signRect = new RectF();
    private final float density;
    private float min;
    private float max = 100;
    private float progress;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Seeds the builder with the current values, so callers only need to set what changes.
     */
    public SignConfigBuilder getConfigBuilder() {
        SignConfigBuilder builder = new SignConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        return builder;
    }

    void config(SignConfigBuilder builder) {
        min = builder.min;
        // A max that is not above min is raised to min, and progress is clamped into the range:
        // with min 0, max 100 and progress 150, the bar stores 100.
        max = builder.max > builder.min ? builder.max : builder.min;
        progress = Math.max(min, Math.min(max, builder.progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (50 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumb = 6 * density;
        // Insetting both ends by the thumb radius keeps the circle inside the padding at the range
        // ends.
        float left = getPaddingLeft() + thumb;
        float right = getWidth() - getPaddingRight() - thumb;
        float trackY = getHeight() - thumb * 2;
        // An empty range maps to the left end instead of dividing by zero.
        float ratio = max == min ? 0 : (progress - min) / (max - min);
        float x = left + (right - left) * ratio;

        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(left, trackY, right, trackY, paint);
        paint.setColor(Color.parseColor("#FF9900"));
        canvas.drawLine(left, trackY, x, trackY, paint);
        canvas.drawCircle(x, trackY, thumb, paint);

        // The cast truncates, so 37.9 shows as 37.
        String text = String.valueOf((int) progress);
        float textW = paint.measureText(text) + 12 * density;
        float signH = 20 * density;
        // The label, text width plus 12 dp, is centered on the thumb but clamped to stay inside
        // the view; near the left edge signLeft becomes 0.
        float signLeft = Math.max(0, Math.min(getWidth() - textW, x - textW / 2));
        signRect.set(signLeft, trackY - thumb - 4 * density - signH, signLeft + textW, trackY - thumb - 4 * density);
        // The label is filled with the progress color still set on the paint, and the text is then
        // drawn over it in white.
        canvas.drawRoundRect(signRect, 4 * density, 4 * density, paint);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, signRect.centerX(), signRect.centerY() - (fm.ascent + fm.descent) / 2, paint);
    }
}
