/*
 * A LinearLayout whose children can be dragged with a ViewDragHelper inside the padded area, and
 * which slides each dropped child back to where it started. The starting position is recorded the
 * first time a child is captured and is kept until the next layout pass clears it. On release, the
 * optional callback runs first, and then the helper settles the child back to that position, with
 * computeScroll driving each frame of the settle. The helper decides when to take touches away
 * from the children, and every touch that reaches the layout goes to the helper.
 */
package com.dramevo.papabear.module.bll.view;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * description： 子控件可以被拖动的LinearLayout，松手时回调ViewReleasedCallBack，
 * 然后被拖动的控件回到原来的位置
 */
public class VDHLinearLayout extends LinearLayout {
    private final ViewDragHelper mDragHelper;
    /**
     * Cleared on every onLayout, because a new layout can change where the children rest.
     */
    private final Map<View, Point> originPositions = new HashMap<>();
    private ViewReleasedCallBack viewReleasedCallBack;

    public VDHLinearLayout(Context context) {
        this(context, null);
    }

    public VDHLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the first capture after a layout stores a position, so grabbing a child
                // again before it has settled does not replace its real start with a midway one.
                if (!originPositions.containsKey(child)) {
                    originPositions.put(child, new Point(child.getLeft(), child.getTop()));
                }
                // Any child may be dragged.
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the child inside the padding; for example, a width of 400, a right padding
                // of 10 and a child 100 wide allow left to range from the left padding up to 290.
                return Math.max(getPaddingLeft(), Math.min(left, getWidth() - getPaddingRight() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(getPaddingTop(), Math.min(top, getHeight() - getPaddingBottom() - child.getHeight()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper capture a sideways drag even when the child
                // itself is clickable.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (viewReleasedCallBack != null) {
                    viewReleasedCallBack.onViewReleased(releasedChild, xvel, yvel);
                }
                Point origin = originPositions.get(releasedChild);
                if (origin != null) {
                    // settleCapturedViewAt only starts the move back; invalidate triggers the
                    // first frame, and computeScroll continues it.
                    mDragHelper.settleCapturedViewAt(origin.x, origin.y);
                    invalidate();
                }
            }
        });
    }

    public void setViewReleasedCallBack(ViewReleasedCallBack viewReleasedCallBack) {
        this.viewReleasedCallBack = viewReleasedCallBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the whole
        // drag.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forgets the recorded starts because layout has just placed the children, possibly in new
        // spots.
        originPositions.clear();
    }

    public interface ViewReleasedCallBack {
        void onViewReleased(View releasedView, float xVelocity, float yVelocity);
    }
}
