/*
 * Turns one page of a paged result into the right update of a BaseQuickAdapter list. Page 1
 * replaces the list. A later page within pageCount is appended and load-more is marked complete. A
 * later page beyond pageCount marks load-more as ended. Most variants first check for an empty
 * result while load-more is off, clear the list and can show an empty view. The swipe refresh
 * control is turned off while a page is appended and turned back on afterwards.
 */
package com.dramevo.papabear.common.adapter.recycleviewadapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.ArrayUtil;

import java.util.List;

public class CommonRecyclerViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonRecyclerViewAdapter(List<T> data) {
        super(data);
        initAdapter();
    }

    public CommonRecyclerViewAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
        initAdapter();
    }

    /**
     * Entry animation is alpha fade-in and plays only the first time each item appears; the count
     * of 5 is passed to the library's no-animation threshold.
     */
    private void initAdapter() {
        //设置一定数量之后无动画
        setNotDoAnimationCount(5);
        //设置进入动画仅执行一次
        isFirstOnly(true);
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 为确保adapter添加数据  遂添加此方法
     *
     * @param dataList 返回的数据
     */
    public void injectDataToAdapter(int page, int pageCount, List<T> dataList, SwipeRefreshLayout swipeRefreshLayout) {
        // Example: page 3 with pageCount 2 calls only loadMoreEnd and leaves the list as it is.
        // Page 1 with pageCount 0 still shows the data through setNewData. Page 2 with pageCount 5
        // appends.
        if (page > pageCount) {
            if (page == 1) {
                setNewData(dataList);
            } else {
                loadMoreEnd();
            }
        } else {
            if (page == 1) {
                setNewData(dataList);
            } else {
                // When page > pageCount the swipe refresh control is not touched. In this branch
                // it is turned off for the append and turned on again below, so it ends up
                // enabled, and that also happens for page 1.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                addData(dataList);
                loadMoreComplete();
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }

        }
    }


    public void injectDataToAdapter2(int page, int pageCount, List<T> dataList, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        // The empty-view path runs only when load-more is disabled. With load-more on, an empty
        // page 2 of 5 falls through, appends nothing and calls loadMoreComplete.
        if (ArrayUtil.isEmptyList(dataList) && !isLoadMoreEnable()) {
            setNewData(null);
            setEmptyView(R.layout.empty_data_layout, recyclerView);
        } else {
            if (page > pageCount) {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    addData(dataList);
                    loadMoreComplete();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }

            }
        }

    }

    /**
     * Same steps as the version above, except that an empty result clears the list without setting
     * any empty view.
     */
    public void injectDataToAdapter2(int page, int pageCount, List<T> dataList, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, boolean isNeedEmpty) {
        if (ArrayUtil.isEmptyList(dataList) && !isLoadMoreEnable()) {
            setNewData(null);
        } else {
            if (page > pageCount) {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    addData(dataList);
                    loadMoreComplete();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }

            }
        }

    }

    /**
     * Same as the default-layout version, but the caller chooses the empty-view layout.
     */
    public void injectDataToAdapter2(int page, int pageCount, List<T> dataList, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int emptyLayout) {
        if (ArrayUtil.isEmptyList(dataList) && !isLoadMoreEnable()) {
            setNewData(null);
            setEmptyView(emptyLayout, recyclerView);
        } else {
            if (page > pageCount) {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    addData(dataList);
                    loadMoreComplete();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }

            }
        }

    }

    /**
     * Unlike the other variants, a later page within pageCount replaces the list at setNewData
     * instead of appending, so only the newest page is shown.
     */
    public void injectNewDataToAdapter(int page, int pageCount, List<T> dataList, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int emptyLayout) {
        if (ArrayUtil.isEmptyList(dataList) && !isLoadMoreEnable()) {
            setNewData(null);
            setEmptyView(emptyLayout, recyclerView);
        } else {
            if (page > pageCount) {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    setNewData(dataList);
                    loadMoreComplete();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }

            }
        }

    }

    /**
     * For screens without pull-to-refresh: same paging rules, with no swipe control to turn off or
     * on.
     */
    public void injectDataToAdapter2(int page, int pageCount, List<T> dataList, RecyclerView recyclerView) {
        if (ArrayUtil.isEmptyList(dataList) && !isLoadMoreEnable()) {
            setNewData(null);
            setEmptyView(R.layout.empty_data_layout, recyclerView);
        } else {
            if (page > pageCount) {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    addData(dataList);
                    loadMoreComplete();
                }

            }
        }

    }

    /**
     * 为确保adapter添加数据  遂添加此方法 ListView版
     *
     * @param dataList 返回的数据
     */
    public void injectDataToAdapterListView(int page, int pageCount, List<T> dataList, SwipeRefreshLayout swipeRefreshLayout, ListView listView) {
        // ListView version: the empty view is attached to the given ListView; the paging rules are
        // the same.
        if (ArrayUtil.isEmptyList(dataList) && !isLoadMoreEnable()) {
            setNewData(null);
            setEmptyView(R.layout.empty_data_layout, listView);
        } else {
            if (page > pageCount) {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    setNewData(dataList);
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    addData(dataList);
                    loadMoreComplete();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }


            }
        }

    }

    /**
     * Empty, so items bind nothing unless a subclass overrides this method.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, T o) {

    }


}
