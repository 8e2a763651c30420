/*
 * A RecyclerView with a vertical LinearLayoutManager that scrolls itself by posting scrollTask
 * every 30 ms while running is true. Each tick scrolls 2px down, or jumps back to position 0 once
 * the bottom is reached. If the content can't scroll either way, nothing moves but the task keeps
 * polling. setAdapter and attaching start the loop, detaching stops it, and touches are ignored.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * description： 自动向上滚动的RecyclerView（跑马灯），滚到底后回到开头，
 * adapter在末尾补上开头几条，回到开头时看不出跳动；全部放得下时不滚动
 */
public class MarqueeView extends RecyclerView {
    /**
     * 2px every 30 ms is about 67 pixels per second.
     */
    private static final long SCROLL_INTERVAL = 30;
    private static final int SCROLL_STEP = 2;
    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // A tick that still runs after stopping returns without posting again.
            if (!running) {
                return;
            }
            if (canScrollVertically(1)) {
                scrollBy(0, SCROLL_STEP);
            } else if (canScrollVertically(-1)) {
                // scrollToPosition jumps without animation.
                scrollToPosition(0);
            }
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        start();
    }

    private void start() {
        // Removing any pending tick first keeps repeated start calls from running two loops at
        // double speed.
        removeCallbacks(scrollTask);
        running = true;
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() != null) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * 跑马灯不响应手指拖动
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false also leaves the touch unconsumed, so touches are not handled by this
        // view.
        return false;
    }
}
