/*
 * Draws a horizontal progress line split into a finished segment, the integer percentage text and
 * an unfinished segment. setMax and setProgress store the range and value and trigger a redraw.
 * onDraw lays the three pieces out left to right inside the padding.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * description： 带百分比数字的水平进度条：已完成段、百分比文字、未完成段
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Values outside 0..max are ignored, leaving the previous progress in place.
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Long multiplication followed by integer division truncates: progress 37 of max 200 gives
        // 3700/200 = 18, shown as 18%.
        String text = progress * 100L / max + "%";
        float textW = paint.measureText(text);
        float gap = 3 * density;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Only the width left after the text and its two gaps is scaled. At progress == max the
        // text therefore ends exactly at the right edge, and unreachedStart equals left + width,
        // so the second segment is skipped.
        float reachedEnd = left + (width - textW - gap * 2) * progress / max;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#FF9900"));
        if (reachedEnd > left) {
            canvas.drawLine(left, cy, reachedEnd, cy, paint);
        }
        float textX = reachedEnd + gap;
        // Subtracting half of ascent plus descent centers the text vertically on the line.
        canvas.drawText(text, textX, cy - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = textX + textW + gap;
        if (unreachedStart < left + width) {
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawLine(unreachedStart, cy, left + width, cy, paint);
        }
    }
}
