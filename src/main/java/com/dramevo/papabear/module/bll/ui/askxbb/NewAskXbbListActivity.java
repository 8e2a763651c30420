/*
 * Shows a history of asked questions as a chat-style list with the newest rows at the bottom;
 * older pages are fetched when the user scrolls toward the top. initData starts the first request
 * through ChatModel, whose results come back through onResponseSuccess or onResponseFailed. After
 * a delay, startUpFetch inserts the loaded rows at the top of UpFetchAdapter. The inherited page
 * counter, the isLoad flag and the layout manager's scroll lock are shared by these steps. Each
 * request advances page, and a failed one steps it back.
 */
package com.dramevo.papabear.module.bll.ui.askxbb;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.module.bll.adapter.UpFetchAdapter;
import com.dramevo.papabear.module.bll.layoutmanager.CustomLinearLayoutManager;
import com.dramevo.papabear.module.bll.model.ChatModel;

import okhttp3.Response;

public class NewAskXbbListActivity extends CommonActivity{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    UpFetchAdapter mAdapter;
    CustomLinearLayoutManager linearLayoutManager;
    private ChatModel model;
    private String type;
    private boolean isLoad = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_new_ask_xbb_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("提问历史");
    }

    @Override
    protected void initData() {
        // When the intent carries no "intent_type" extra, the request is sent with type "1".
        type = getIntent().getStringExtra("intent_type");
        if (type==null){
            type="1";
        }

        model = new ChatModel(this);
        model.addResponseListener(this);
        loadData();

        linearLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new UpFetchAdapter(R.layout.item_askxbblist, model.getChatDatas());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setUpFetchEnable(true);
        // The adapter asks for the next older page once the list is scrolled to within its first
        // few positions.
        mAdapter.setStartUpFetchPosition(2);
        mAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                loadData();
                // Scrolling stays locked while a page loads; startUpFetch unlocks it after the
                // rows are inserted, onResponseFailed when the page fails.
                linearLayoutManager.setScrollEnabled(false);
            }
        });

    }

    @Override
    public void onResponseSuccess(String where, Object response) {
        super.onResponseSuccess(where, response);
        pd.dismiss();
        // A successful response with no rows shows the empty layout, and no rows are inserted.
        if(!ArrayUtil.isEmptyList(model.getChatDatas())){
            startUpFetch();
        }else{
            mAdapter.setEmptyView(R.layout.emptydata_kkxbbhistory,mRecyclerView);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        // The page that failed is asked for again on the next up-fetch, and scrolling is free again.
        page--;
        linearLayoutManager.setScrollEnabled(true);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        pd.show();
        model.getXBBAskLogList(page, type, "quizmatch");
        // The request is sent with the current page, then page moves on. For example, page 1 is
        // requested and page becomes 2, ready for the next up-fetch.
        page++;
    }

    private void startUpFetch() {
        mAdapter.setUpFetching(true);
        // Rows are inserted 300 ms after the response, not straight away, while the adapter is
        // marked as fetching.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Index 0 puts the loaded rows above the existing ones, so older messages appear
                // on top.
                mAdapter.addData(0, model.getChatDatas());
                // Only the first insertion jumps to the last row, so the newest message is shown.
                // Later pages keep the user's position because isLoad is already true.
                if (!isLoad) {
                    linearLayoutManager.scrollToPositionWithOffset(model.getChatDatas().size() - 1, 0);
                }
                isLoad = true;
                linearLayoutManager.setScrollEnabled(true);
                mAdapter.setUpFetching(false);
                // page was already incremented in loadData, so once it passes the page count no
                // further up-fetch is triggered.
                if (page > model.getPageCount()) {
                    // For example, with 3 pages, the third request leaves page at 4, which is
                    // above 3, so up-fetch is switched off.
                    mAdapter.setUpFetchEnable(false);
                }
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
