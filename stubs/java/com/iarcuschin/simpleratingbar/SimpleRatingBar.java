// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar): a row of stars drawn on a canvas;
// a touch sets the rating (whole stars) and the listener hears every change.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private final int numberOfStars;
    private float rating;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberOfStars = attrs == null ? 5 : attrs.getAttributeIntValue(NS, "srb_numberOfStars", 5);
        rating = attrs == null ? 0 : attrs.getAttributeFloatValue(NS, "srb_rating", 0f);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void change(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(numberOfStars, value));
        invalidate();
        if (listener != null) listener.onRatingChanged(this, rating, fromUser);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star is a fixed 32 dp here, while the library sizes its stars from attributes such
        // as srb_starSize.
        int star = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * numberOfStars, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float value = (float) Math.ceil(event.getX() / getWidth() * numberOfStars);
            if (value != rating) change(value, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) numberOfStars);
        for (int i = 0; i < numberOfStars; i++) {
            paint.setStyle(i < rating ? Paint.Style.FILL : Paint.Style.STROKE);
            // The star color is fixed here, while the library takes its colors from attributes
            // such as srb_fillColor and srb_borderColor.
            paint.setColor(0xFFFFB300);
            canvas.drawPath(star(i * size + size / 2, size / 2, size / 2 * 0.9f), paint);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path p = new Path();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
            if (k == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
