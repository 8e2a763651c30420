// Stand-in for RecyclerView-LayoutManager (com.leochuan) ViewPagerLayoutManager: a horizontal list
// that reports the page centred after a scroll stops, and the scroll states, to its listener.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener listener;
    private boolean infinite;
    private int currentPosition = -1;

    public ViewPagerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Kept as asked; the list itself ends at both sides. */
    public void setInfinite(boolean infinite) {
        // Nothing in this stub reads the stored flag, unlike the library's ViewPagerLayoutManager,
        // where setting infinite lets the list wrap around from the last item back to the first.
        this.infinite = infinite;
    }

    public int getCurrentPosition() {
        View center = centerChild();
        return center == null ? 0 : getPosition(center);
    }

    View centerChild() {
        int mid = getWidth() / 2;
        View best = null;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int dist = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - mid);
            if (dist < bestDist) {
                bestDist = dist;
                best = child;
            }
        }
        return best;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener == null) return;
        listener.onPageScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int pos = getCurrentPosition();
            if (pos != currentPosition) {
                currentPosition = pos;
                listener.onPageSelected(pos);
            }
        }
    }
}
