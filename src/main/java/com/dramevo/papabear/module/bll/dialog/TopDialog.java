/*
 * Shows a ranking list in a dialog that takes 80% of the screen, with pull-to-refresh and paged
 * load-more feeding a TopAdapter from an EveryDayAnwserModel. The dialog registers itself as the
 * model's response listener, so every request it sends comes back through onResponseSuccess or
 * onResponseFailed. Those requests are ranking pages via getUserTop and the user's own rank via
 * myTop. The page field is shared: onRefresh resets it to 1, onLoadMoreRequested increments it,
 * and a failed load-more decrements it. The swipe layout's enabled flag marks whether a load-more
 * request is running.
 */
package com.dramevo.papabear.module.bll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.TopAdapter;
import com.dramevo.papabear.module.bll.model.EveryDayAnwserModel;

import java.net.UnknownHostException;

import okhttp3.Response;

/**
 * 排行榜
 */

public class TopDialog extends Dialog implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private EveryDayAnwserModel model;
    private TopAdapter adapter;
    private Context context;

    private RecyclerView recycleView;
    NoConflictSwipeRefreshLayout swipeRefresh;
    RoundedImageView userHeadPImg;
    TextView numTv, yidaNumTv;
    /**
     * Page of the ranking last requested; it starts at 1 and goes to the adapter together with the
     * model's page count on each success.
     */
    private int page = 1;

    private String userId, userPhoto;


    /**
     * userPhoto is loaded into the header image once the user's own rank arrives.
     */
    public TopDialog(Context context, String userId, String userPhoto) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.userId = userId;
        this.userPhoto = userPhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate, so the views exist only once the dialog is created; the response
     * callbacks use swipeRefresh and adapter and rely on this having run first.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_evertanswer_top, null);
        setContentView(view);
        recycleView = view.findViewById(R.id.recycleView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        userHeadPImg = view.findViewById(R.id.userHeadPImg);
        numTv = view.findViewById(R.id.numTv);
        yidaNumTv = view.findViewById(R.id.yidaNumTv);

        ImageView closeImg = (ImageView) view.findViewById(R.id.closeImg);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopDialog.this.dismiss();
            }
        });

        // Sizes the window to 80% of the display in each direction, truncated to int: a 1080x1920
        // display gives 864x1536.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * 0.8);
        params.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(params);


        // The model is built and given this listener before the adapter, because the adapter is
        // constructed with the model's getUserTops() list.
        model = new EveryDayAnwserModel(context);
        model.addResponseListener(this);
        model.getUserTop(1, "user/answerQuizRank");

        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TopAdapter(R.layout.item_dialog_top, model.getUserTops());
        // Passing recycleView lets the adapter call onLoadMoreRequested when the list scrolls to
        // its end.
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // onRefresh switches load-more off and requests page 1 plus the user's own rank, so the
        // dialog opens with the spinner showing.
        onRefresh();
    }

    @Override
    public void onResponseSuccess(String type, Object data) {
        // The spinner stops 100 ms later through a Handler bound to the calling thread's looper,
        // so this callback must arrive on a thread with a looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
        // Both response types reach this line, so the list is handed to the adapter after the
        // own-rank response too, using the current page and the model's page count.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getUserTops(), swipeRefresh, recycleView, R.layout.empty_data_layout);
        // Header fields change only for the own-rank response and only when the model holds a
        // result; otherwise they keep their previous text.
        if (type.equals("user/myAnswerQuizRank")) {
            if (model.getMyTop() != null) {
                numTv.setText(model.getMyTop().getRankNum() + "");
                GlideUtil.displayImg(userPhoto, userHeadPImg);
                yidaNumTv.setText("已回答数：" + model.getMyTop().getTotalAnswerQuzi());
            }
        }
        // Re-enabling pull-to-refresh also clears the load-more marker that onLoadMoreRequested
        // set.
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
        // An unknown host means the name lookup failed, so the list's empty view becomes a retry
        // view whose tap runs onRefresh again.
        if (e instanceof UnknownHostException) {
            View view = getLayoutInflater().inflate(R.layout.empty_network_error_layout, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
            adapter.setEmptyView(view);
        }
        // Pull-to-refresh is off only while a load-more request runs, so its failure restores the
        // page and lets the adapter offer a retry.
        if (!swipeRefresh.isEnabled()) {
            page--;
            adapter.loadMoreFail();
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, so scrolling can't raise page during the
        // refresh.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getUserTop(page, "user/answerQuizRank");
        model.myTop("user/myAnswerQuizRank");
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling pull-to-refresh stops a refresh from resetting page mid-request and marks a
        // load-more in progress for onResponseFailed. Example: from page 2 this requests page 3,
        // and if that fails page goes back to 2.
        swipeRefresh.setEnabled(false);
        page++;
        model.getUserTop(page, "user/answerQuizRank");
    }
}
