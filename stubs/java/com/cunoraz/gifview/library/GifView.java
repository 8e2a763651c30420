// Stand-in for gifview (com.cunoraz.gifview.library.GifView): shows the resource's first frame,
// decoded as a bitmap; play() redraws it (there is no frame animation).
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
    private Bitmap frame;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        frame = BitmapFactory.decodeResource(getResources(), resId);
        requestLayout();
        invalidate();
    }

    /**
     * Only redraws the same still frame in this stub, unlike gifview, where play() resumes the
     * GIF's animation.
     */
    public void play() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = frame != null ? frame.getWidth() : 0, h = frame != null ? frame.getHeight() : 0;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
