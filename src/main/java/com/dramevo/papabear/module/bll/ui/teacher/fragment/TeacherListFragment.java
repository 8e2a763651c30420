/*
 * Lists recommended teachers in a three-column grid, loads them page by page from a
 * RecommendModel, and opens TeacherFragmentActivity for a tapped teacher. initData builds the
 * adapter over the model's list and requests page 1; after that, the adapter's load-more callback
 * requests each following page. This fragment is passed as the callback to every getMJZL call, so
 * the results come back to onResponseSuccess or onResponseFailed. A failed load-more steps the
 * page counter back.
 */
package com.dramevo.papabear.module.bll.ui.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.adapter.FooterItemAdapter;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;
import com.dramevo.papabear.module.bll.model.RecommendModel;
import com.dramevo.papabear.module.bll.ui.teacher.TeacherFragmentActivity;

import okhttp3.Response;

/**
 * 名家专栏：全部名家，分页加载，点一位打开其页面
 */
public class TeacherListFragment extends CommonFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String PATH = "wechat/teacher/list";

    private RecyclerView recycleView;
    private RecommendModel model;
    private FooterItemAdapter adapter;

    public static TeacherListFragment newInstance() {
        return new TeacherListFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_list, container, false);
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return view;
    }

    @Override
    protected void initData() {
        model = new RecommendModel(getActivity());
        adapter = new FooterItemAdapter(R.layout.item_recommend_footer, model.getRecommends());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TeacherFragmentActivity.class);
                // The tapped item is cast to RtnRecommend.DataBean.Recommend and sent as the
                // "data" extra.
                intent.putExtra("data", (RtnRecommend.DataBean.Recommend) adapter.getItem(position));
                startActivity(intent);
            }
        });
        // This screen has no pull to refresh, so this is the only request for page 1.
        page = 1;
        model.getMJZL(page, this, PATH);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request and lowered again in onResponseFailed if that page
        // fails; for example, a failed page 4 leaves page at 3.
        page++;
        model.getMJZL(page, this, PATH);
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        // Unlike onResponseFailed, this handler does not call the superclass; the adapter gets the
        // page together with the model's page count and list.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getRecommends(), recycleView);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        // Only a failed load-more is rolled back; a failed first load leaves page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
