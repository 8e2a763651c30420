/*
 * Lists the notifications of one type and lets the user delete one through a swipe menu or delete
 * all of them. The type comes from the intent's "intent_type" extra and the header text from
 * "title". onRefresh resets to page 1 and onLoadMoreRequested moves to the next page; both call
 * model.getNotific with the tag "notice". onResponseSuccess then either injects
 * model.getNotificList() into the adapter or shows the empty layout. A success with any other tag
 * reloads from page 1, so the list is fetched again after a delete. model and adapter are assigned
 * in initData, and the listeners set in init reach them only when the user taps.
 */
package com.dramevo.papabear.module.bll.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.NoticeAdapter;
import com.dramevo.papabear.module.bll.bean.RtnNotific;
import com.dramevo.papabear.module.bll.model.SettingModel;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import okhttp3.Response;

/**
 * 消息列表
 */

public class NotificMessageActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    SwipeMenuRecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.emptyLl)
    LinearLayout emptyLl;
    private NoticeAdapter adapter;
    private SettingModel model;
    private String titleName;
    private String type;
    /**
     * isLoadMore tells the response callbacks whether the pending request was a next-page load. It
     * decides whether a failure rolls page back and whether an empty result hides the list.
     */
    private boolean isLoadMore = false;
    /**
     * isDelete is set when "delete all" is tapped and is never cleared in this class. Once set, an
     * empty result always shows the empty layout, even during a load-more.
     */
    private boolean isDelete = false;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("intent_type");
        titleName = getIntent().getStringExtra("title");
        setCenterText(titleName);
        setRightText("一键删除");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is dismissed in both onResponseSuccess and onResponseFailed.
                pd.show();
                model.deleteAll(type, "notice/deleteAll");
                isDelete = true;
            }
        });
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setSwipeMenuCreator(swipeMenuCreator);
        // 菜单点击监听。
        recycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // RecycleView的Item的Click。
        recycleView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { // 点击打开Activity。
                // Any exception here, for example a position outside the adapter's data, is
                // printed and the tap does nothing.
                try {
                    RtnNotific.DataBean.Notific object = adapter.getData().get(position);
                    // Items with a null type are neither marked read nor opened.
                    if (object.getType()!=null){
                        // The read request is sent for every typed item, including types that
                        // match none of the branches below.
                        model.read(String.valueOf(object.getId()),"notice/");
                        // The three birthday types open the same web page, built from sourceId.
                        // The three thumbs and comment types open SmallTownDetailsActivity with
                        // sourceId as "id".
                        if (object.getType().equals("birth_wish")){
                            IntentUtil.startX5BirthdayCommentWebActivity(NotificMessageActivity.this,"activity/birthday/"+object.getSourceId(),"生日祝福",object.getSourceId());
                        }else if (object.getType().equals("birth_wish_sms")){
                            IntentUtil.startX5BirthdayCommentWebActivity(NotificMessageActivity.this,"activity/birthday/"+object.getSourceId(),"生日祝福",object.getSourceId());
                        }else if (object.getType().equals("birth_wish_comment")){

                            IntentUtil.startX5BirthdayCommentWebActivity(NotificMessageActivity.this,"activity/birthday/"+object.getSourceId(),"生日祝福",object.getSourceId());
                        }else if (object.getType().equals("bw_comment")){
                            Intent intent = new Intent(NotificMessageActivity.this, SmallTownDetailsActivity.class);
                            intent.putExtra("id", object.getSourceId());
                            startActivity(intent);
                        }else if (object.getType().equals("quiz_thumbs")){
                            Intent intent = new Intent(NotificMessageActivity.this, SmallTownDetailsActivity.class);
                            intent.putExtra("id", object.getSourceId());
                            startActivity(intent);
                        }else if (object.getType().equals("comment_thumbs")){
                            Intent intent = new Intent(NotificMessageActivity.this, SmallTownDetailsActivity.class);
                            intent.putExtra("id", object.getSourceId());
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        model = new SettingModel(this);
        // The listener is registered before the first request is made, so every response reaches
        // this activity's callbacks.
        model.addResponseListener(this);
        // The adapter starts with the model's list object. Each "notice" response passes that list
        // to injectDataToAdapter2 again.
        adapter = new NoticeAdapter(R.layout.item_notificmessage, model.getNotificList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);

        onRefresh();
    }

    @Override
    protected void onRestart() {
        // Returning to this screen reloads from page 1, so items read or deleted elsewhere are
        // reflected.
        super.onRestart();
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Load-more is turned off during a refresh so that a scroll-triggered page request does
        // not run alongside the page-1 request.
        adapter.setEnableLoadMore(false);
        isLoadMore = false;
        // page is inherited from CommonActivity and is shared by onRefresh, onLoadMoreRequested
        // and both response callbacks.
        page = 1;
        model.getNotific(page, type, "notice");
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        // page is advanced before the request. If the request fails, onResponseFailed steps it
        // back: a failed request for page 3 leaves page at 2, so the next attempt asks for page 3
        // again.
        page++;
        model.getNotific(page, type, "notice");
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        // A response that arrives after the activity is finishing is ignored, so views that are
        // going away are not touched.
        if (isFinishing()) return;
        pd.dismiss();
        switch (tag) {
            case "notice":
                setRefreshing(false, swipeRefresh);
                if (!ArrayUtil.isEmptyList(model.getNotificList())) {
                    recycleView.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                    adapter.injectDataToAdapter2(page, model.getPageCount(), model.getNotificList(), swipeRefresh,
                            recycleView, R.layout.empty_data_layout);
                } else {
                    // An empty result ends load-more. On a refresh it hides the list and shows the
                    // empty layout. On a load-more it keeps the items already shown unless
                    // isDelete is set.
                    adapter.loadMoreEnd();
                    if (!isLoadMore) {
                        recycleView.setVisibility(View.GONE);
                        emptyLl.setVisibility(View.VISIBLE);
                        if (isDelete) {
                            recycleView.setVisibility(View.GONE);
                            emptyLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (isDelete) {
                            recycleView.setVisibility(View.GONE);
                            emptyLl.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Reset here so the next "notice" response counts as a refresh unless another
                // load-more sets the flag again.
                isLoadMore = false;
                break;
            default:
                // Success for any other request, such as a single or bulk delete, reloads the list
                // from page 1.
                onRefresh();
                break;
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception exception) {
        if (isFinishing()) return;
        pd.dismiss();
        swipeRefresh.setEnabled(true);
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more undoes the page increment and marks the adapter's load-more as
        // failed. A failed refresh leaves page at 1.
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The menu width comes from the dp_70 dimension, converted to pixels for the current
            // screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem deleteItem = new SwipeMenuItem(NotificMessageActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu receives an item; leftMenu stays empty.
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the item is looked up. The list changes only after the
            // delete response triggers a refresh.
            menuBridge.closeMenu();
            int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            RtnNotific.DataBean.Notific object = adapter.getData().get(position);
            pd.show();
            // The success of this request falls to the default branch of onResponseSuccess, which
            // reloads page 1 without the deleted item.
            model.delete(String.valueOf(object.getId()),"notice/delete/");
        }
    };
    @Override
    protected int setLayout() {
        return R.layout.activity_notific_message;
    }
}
