/*
 * Image view that handles its own touches. DOWN records the start point; MOVE switches to drag
 * mode past the touch slop and shifts the view by the raw-coordinate change, kept inside the
 * parent. UP either animates to the nearer side edge or, if there was no drag, performs a click.
 * setX and setY move the view through translation, not layout params.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * description： 可拖动的悬浮按钮，拖动时跟随手指，松开后贴到最近的左右边；没拖动算点击
 */
public class DragFloatActionButton extends AppCompatImageView {
    /**
     * The system touch slop in pixels; movement below it from the down point still counts as a
     * tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * Raw screen coordinates are used because they don't shift when the view itself moves under
     * the finger.
     */
    private float lastRawX;
    private float lastRawY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDrag && (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop)) {
                    // Once dragging starts, it lasts until the next DOWN.
                    isDrag = true;
                }
                if (isDrag && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // getX is relative to the parent, and clamp keeps the view inside it; if the
                    // view is wider than the parent, max < min and the result is 0.
                    float x = clamp(getX() + rawX - lastRawX, 0, parent.getWidth() - getWidth());
                    float y = clamp(getY() + rawY - lastRawY, 0, parent.getHeight() - getHeight());
                    setX(x);
                    setY(y);
                }
                // Updated even before the drag starts, so the first drag step moves only by the
                // change since the previous event, not since DOWN.
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    if (getParent() instanceof View) {
                        View parent = (View) getParent();
                        // Compares the view center with the parent center: in a 1080px parent, a
                        // 150px view at x = 400 has its center at 475 < 540 and goes to 0, while
                        // at x = 500 the center is 575 and it goes to 930.
                        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(targetX).setDuration(200).start();
                    }
                } else {
                    // performClick runs the OnClickListener and sends the accessibility click
                    // event.
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A cancelled gesture leaves the view where it was dragged, without snapping.
                break;
        }
        return true;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
