/*
 * Builds the famous-teachers strip in code: a title and a three-column grid whose items open a
 * teacher screen. A static weak reference remembers only the view most recently made by
 * getRecommendFooterView. loadData() asks that view's RecommendModel to fetch, passing the view
 * itself as the response listener, so on success it refills the adapter from the model. Once
 * nothing else holds the view it can be collected, and loadData() then does nothing.
 */
package com.dramevo.papabear.module.bll.footerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.module.bll.adapter.FooterItemAdapter;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;
import com.dramevo.papabear.module.bll.model.RecommendModel;
import com.dramevo.papabear.module.bll.ui.teacher.TeacherFragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * description： 推荐页列表头部的"名家专栏"：一行三位老师，点老师进老师详情。
 * 最近一次创建的头部可用loadData()重新加载
 */
public class RecommendFooterView extends LinearLayout implements ResponseLintener {
    /**
     * 名家专栏接口路径
     */
    private static final String MJZL_PATH = "wechat/teacher/list";
    /**
     * Set only by getRecommendFooterView; views built directly with a constructor, including from
     * XML, are never stored, so loadData() can't reach them.
     */
    private static WeakReference<RecommendFooterView> current;
    private RecommendModel model;
    private FooterItemAdapter adapter;

    public RecommendFooterView(Context context) {
        this(context, null);
    }

    public RecommendFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 10 dp to pixels; at density 3.0 this gives 30 px on each side.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("名家专栏");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        addView(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Turned off so the grid does not scroll on its own and scrolling is left to the enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FooterItemAdapter(R.layout.item_recommend_footer, new ArrayList<RtnRecommend.DataBean.Recommend>());
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), TeacherFragmentActivity.class);
                // The clicked item goes to the teacher screen under the extra key data.
                intent.putExtra("data", (RtnRecommend.DataBean.Recommend) adapter.getItem(position));
                getContext().startActivity(intent);
            }
        });
        model = new RecommendModel(context);
    }

    /**
     * 创建头部，数据由loadData()加载
     */
    public static View getRecommendFooterView(Context context) {
        RecommendFooterView view = new RecommendFooterView(context);
        current = new WeakReference<RecommendFooterView>(view);
        return view;
    }

    /**
     * 重新加载最近创建的头部
     */
    public static void loadData() {
        RecommendFooterView view = current != null ? current.get() : null;
        if (view != null) {
            view.model.getMJZL(1, view, MJZL_PATH);
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        // tag and object are ignored; the list comes from the model, and setNewData replaces the
        // shown items rather than appending to them.
        adapter.setNewData(model.getRecommends());
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
    }
}
