/*
 * A frame around a horizontal RecyclerView that snaps one item at a time and advances itself every
 * AUTO_PLAY_DURATION milliseconds. Timing uses a Handler on the constructing thread's looper. The
 * autoPlay runnable reposts itself on every run. setAdapter and attaching to a window restart it,
 * and detaching stops it.
 */
package com.dramevo.papabear.module.home.view.recyclebanner;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * description： 用横向RecyclerView做的轮播图，一次滑一页，每4秒自动翻到下一页，到最后一页后回到第一页
 */
public class BannerLayout extends FrameLayout {
    private static final int AUTO_PLAY_DURATION = 4000;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final Handler mHandler = new Handler();
    /**
     * Index last scrolled to. Each tick re-syncs it from the first visible item, so a manual swipe
     * is taken into account.
     */
    private int currentIndex;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int first = mLayoutManager.findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) {
                    currentIndex = first;
                }
                // Wraps modulo the item count: with 3 items, from index 2 the next is (2+1)%3 = 0,
                // back to the start.
                currentIndex = (currentIndex + 1) % adapter.getItemCount();
                mRecyclerView.smoothScrollToPosition(currentIndex);
            }
            // Reposted even when there is nothing to scroll, so an adapter that later grows beyond
            // one item starts moving without another setAdapter.
            mHandler.postDelayed(this, AUTO_PLAY_DURATION);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        currentIndex = 0;
        // Removing before posting keeps only one runnable queued; two would double the scroll
        // rate.
        mHandler.removeCallbacks(autoPlay);
        mHandler.postDelayed(autoPlay, AUTO_PLAY_DURATION);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.removeCallbacks(autoPlay);
        if (mRecyclerView.getAdapter() != null) {
            mHandler.postDelayed(autoPlay, AUTO_PLAY_DURATION);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the handler from scrolling, and holding on to, a view that is
        // off screen.
        mHandler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
