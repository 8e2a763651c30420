/*
 * Wraps a ViewPager and a bottom caption in a frame, fills the pager from a BannerAdapter, and
 * shows the caption of whichever page is selected. startScroll starts a Runnable that reposts
 * itself and, every duration ms, moves to the next page, wrapping from the last page back to the
 * first. startScroll, the Runnable and onDetachedFromWindow share the scrolling flag and the
 * handler's queue, and detaching stops the cycle.
 */
package com.dramevo.papabear.module.bll.view.lbannerview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * description： 自动轮播控件：ViewPager显示BannerAdapter的每一页，底部显示当前页的描述，
 * startScroll后每隔duration毫秒翻到下一页，最后一页之后回到第一页
 */
public class BannerView extends FrameLayout {
    private final ViewPager mViewPager;
    private final TextView mDesTv;
    private final Handler mHandler = new Handler();
    private BannerAdapter mAdapter;
    private int duration = 3000;
    /**
     * The Runnable checks this on every tick, so a tick that is already queued does nothing once
     * the view has been detached.
     */
    private boolean scrolling;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A missing or empty adapter ends the cycle here instead of dividing by zero below,
            // and only startScroll can start it again.
            if (!scrolling || mAdapter == null || mAdapter.getCount() == 0) {
                return;
            }
            // For example, with 4 pages, page 3 moves to (3 + 1) % 4 = 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount());
            // duration is read on every tick, so changeDuration takes effect from the next post
            // without a restart.
            mHandler.postDelayed(this, duration);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDesTv = new TextView(context);
        mDesTv.setVisibility(GONE);
        addView(mDesTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDes(position);
            }
        });
    }

    public void setAdapter(BannerAdapter adapter) {
        mAdapter = adapter;
        // getCount asks the BannerAdapter on every call, and each page view is built anew with a
        // null convertView and removed again in destroyItem.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mAdapter.getView(position, null);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager starts on page 0, so its caption is set here.
        showDes(0);
    }

    private void showDes(int position) {
        // A missing adapter or an out-of-range position gives no caption, and a null or empty
        // caption hides the text view.
        String des = mAdapter == null || position >= mAdapter.getCount() ? null : mAdapter.getBannerDes(position);
        mDesTv.setText(des);
        mDesTv.setVisibility(des == null || des.length() == 0 ? GONE : VISIBLE);
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    /**
     * 设置自动翻页间隔（毫秒）
     */
    public void changeDuration(int duration) {
        // A running cycle uses the new value from its next post onward; the delay already queued
        // keeps its old length.
        this.duration = duration;
    }

    public void startScroll() {
        scrolling = true;
        // Removing any pending tick first keeps repeated startScroll calls from queuing more than
        // one tick at a time.
        mHandler.removeCallbacks(scrollRunnable);
        mHandler.postDelayed(scrollRunnable, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        mHandler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
