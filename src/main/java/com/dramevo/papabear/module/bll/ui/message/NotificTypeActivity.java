/*
 * Shows the notification categories held in model.getNotificTypes(). Tapping a category opens
 * NotificMessageActivity with that category's notice type as "intent_type" and its name as
 * "title". initData, pull-to-refresh and onRestart each request the categories with the tag
 * "notice/noticeType". The "mark all read" action sends "notice/read", and its success triggers a
 * fresh category request.
 */
package com.dramevo.papabear.module.bll.ui.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.NotificTypeAdapter;
import com.dramevo.papabear.module.bll.bean.RtnNotificType;
import com.dramevo.papabear.module.bll.model.SettingModel;

import okhttp3.Response;

/**
 * 消息中心
 */

public class NotificTypeActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private SettingModel model;
    private NotificTypeAdapter adapter;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("消息中心");
        setRightText("一键已读");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pd.show();
                model.readAll("notice/read");
            }
        });
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The model is created only once, so calling initData again reuses it and does not
        // register a second response listener.
        if (model == null) {
            model = new SettingModel(this);
            model.addResponseListener(this);
        }
        // The adapter starts with the model's category list, which the success handler injects
        // again after each fetch.
        adapter = new NotificTypeAdapter(R.layout.item_notifictype, model.getNotificTypes());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnNotificType.NotificType object = (RtnNotificType.NotificType) adapter.getData().get(position);
                Intent intent = new Intent(NotificTypeActivity.this, NotificMessageActivity.class);
                intent.putExtra("intent_type", object.getNoticeType());
                intent.putExtra("title", object.getNoticeName());
                startActivity(intent);
            }
        });
        recycleView.setAdapter(adapter);

        onRefresh();
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        super.onResponseSuccess(tag, object);
        // A "notice/read" success reloads the categories. Any other tag, including
        // "notice/noticeType", injects the list using the page value inherited from
        // CommonActivity.
        if (tag.equals("notice/read")) {
            onRefresh();
        } else {
            setRefreshing(false, swipeRefresh);
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getNotificTypes(), swipeRefresh,
                    recycleView, R.layout.empty_data_layout);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception exception) {
        super.onResponseFailed(response, exception);
        setRefreshing(false, swipeRefresh);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Load-more is turned off because categories are fetched in a single request, not in
        // pages.
        adapter.setEnableLoadMore(false);
        model.getNotificType("notice/noticeType");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return so the categories reflect messages read or deleted in
        // NotificMessageActivity.
        onRefresh();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notific_type;
    }
}
