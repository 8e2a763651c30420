/*
 * SwipeRefreshLayout with only the two standard constructors, so it can be built in code or
 * inflated from XML. All refresh behavior is inherited.
 */
package cn.jiguang.imui.messages.ptr;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 消息列表外层的下拉刷新：在列表顶部下拉时回调OnRefreshListener（加载更早的消息），
 * 加载完后setRefreshing(false)
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
