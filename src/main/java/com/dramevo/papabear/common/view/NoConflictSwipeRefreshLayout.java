/*
 * Lets a pull-to-refresh container stay out of sideways swipes. At each touch-down it records the
 * start point. Once a move travels farther horizontally than both the touch slop and its own
 * vertical distance, it stops intercepting for the rest of that gesture, so a horizontally
 * scrolling child keeps the touches.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * description： 横向滑动时不拦截的SwipeRefreshLayout，避免和ViewPager、轮播图冲突
 */
public class NoConflictSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once the current gesture is judged horizontal; cleared on down, up and cancel.
     */
    private boolean horizontalDrag;

    public NoConflictSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NoConflictSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The action is compared unmasked, so secondary-pointer events match no case and go
        // straight to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal, every later move of the gesture is passed through without
                // asking super.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example with slop 8: dx 20 and dy 5 is horizontal; dx 20 and dy 25 falls through
                // to super, which may start the refresh pull.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
