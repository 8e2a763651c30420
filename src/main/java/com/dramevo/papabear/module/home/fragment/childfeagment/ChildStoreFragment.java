/*
 * Shows store goods in a two-column grid with pull-to-refresh and load-more paging. onRefresh and
 * onLoadMoreRequested set the inherited page counter and call StoreModel.getStore.
 * onResponseSuccess then sets or appends the model's list and tells the adapter whether more pages
 * remain by comparing page with the model's page count. A failed load-more rolls page back so the
 * next attempt asks for the same page. Tapping an item opens its details screen with the tapped
 * image as a shared element.
 */
package com.dramevo.papabear.module.home.fragment.childfeagment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.StoreAdapter;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.model.StoreModel;
import com.dramevo.papabear.module.bll.ui.store.StoreDetailsActivity;

import okhttp3.Response;

public class ChildStoreFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private GridLayoutManager gridLayoutManager;
    private StoreModel model;
    private StoreAdapter adapter;

    public ChildStoreFragment() {
        // Required empty public constructor
    }

    public static ChildStoreFragment newInstance() {
        ChildStoreFragment fragment = new ChildStoreFragment();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_store, container, false);
        ButterKnife.bind(this, view);
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recycleView.setLayoutManager(gridLayoutManager);
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        model = new StoreModel(getActivity());
        model.addResponseListener(this);
        // The progress dialog shown here is dismissed in both response callbacks.
        pd.show();
        // The adapter starts on the model's list before any response arrives.
        adapter = new StoreAdapter(R.layout.item_store, model.getStoreList());
        adapter.setOnLoadMoreListener(this,recycleView);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Load-more is switched off so it cannot request a later page while page 1 reloads.
        adapter.setEnableLoadMore(false);
        page =1;
        model.getStore(page,2,"goods");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, and onResponseFailed lowers it again if the load
        // fails.
        page++;
        model.getStore(page,2,"goods");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item and its image view come from the clicked row, and the store is passed as a
        // Serializable under the key data.
        RtnStore.DataBean.Store store = (RtnStore.DataBean.Store) adapter.getItem(position);
        ImageView imgSDV = view.findViewById(R.id.imgSDV);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",store);
        IntentUtil.startActByLollipop(getActivity(),StoreDetailsActivity.class,imgSDV,bundle);
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag,data);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // An empty list ends here and leaves the adapter's data and load-more state unchanged.
        if (ArrayUtil.isEmptyList(model.getStoreList())){
            return;
        }
        // Last page reached: page 1 is set, a later page appended, and load-more is marked
        // finished, so no further pages are requested.
        if (page >= model.getPageCount()){
            if (page ==1){
                adapter.setNewData(model.getStoreList());
            }else {
                adapter.addData(model.getStoreList());
            }
            adapter.loadMoreEnd();
        }else {
            // With pages left, page 1 replaces the data, and a later page is appended and marked
            // complete so the next page can be requested. With a page count of 3, page 2 lands
            // here and page 3 takes the last-page branch.
            if (page ==1){
                adapter.setNewData(model.getStoreList());
            }else {
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getStoreList());
                adapter.loadMoreComplete();
            }
            // Pull-to-refresh is re-enabled after either path of this branch, undoing the disable
            // above.
            swipeRefresh.setEnabled(true);
        }
    }

    @Override
    public void onResponseFailed(Response call, Exception e) {
        super.onResponseFailed(call,e);
        setRefreshing(false, swipeRefresh);
        // Only a load-more failure rolls back: if page 3 fails, page returns to 2 and the adapter
        // shows its failed load state, so the next request asks for 3 again. A failed refresh
        // keeps page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        pd.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
