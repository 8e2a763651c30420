/*
 * Lists the cards that can be used for the goods id passed in the intent, with pull-to-refresh and
 * paging, and lets the user claim a card or choose one. A choice is reported by posting a sticky
 * CardEvent on EventBus and finishing; the "no use" button posts a CardEvent with no card fields
 * set. A claim sends a request, and its success reloads the list from page 1. Both request paths
 * come back through onResponseSuccess, which branches on the url string.
 */
package com.dramevo.papabear.module.bll.ui.mycards;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.UseCardsAdapter;
import com.dramevo.papabear.module.bll.bean.CardEvent;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择未过期的卡券
 */
public class CardsChooseActivity extends CommonActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UseCardsAdapter.CardLinstener {
  @BindView(R.id.recycleView)
  RecyclerView recycleView;
  /**
   * Goods id from the "goodsId" extra, 0 when absent; sent as a string with every list request.
   */
  private int goodsId;
  private MineModel model;
  private UseCardsAdapter adapter;
  @BindView(R.id.swipeRefresh)
  NoConflictSwipeRefreshLayout swipeRefresh;
  @BindView(R.id.noUseBtn)
  Button noUseBtn;

  @Override
  protected int setLayout() {
    return R.layout.activity_my_cards_choose;
  }

  @Override
  protected void init() {
    ButterKnife.bind(this);
    setCenterText("使用卡券");
    swipeRefresh.setOnRefreshListener(this);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  protected void initData() {
    goodsId = getIntent().getIntExtra("goodsId", 0);
    model = new MineModel(this);
    model.addResponseListener(this);
    adapter = new UseCardsAdapter(R.layout.item_mycard, model.getCardsList());
    adapter.setOnLoadMoreListener(this, recycleView);
    adapter.setCardLinstener(this);
    recycleView.setAdapter(adapter);
    onRefresh();
  }

  @Override
  public void onRefresh() {
    // Load-more is disabled and page reset to 1 so the first page replaces the list.
    adapter.setEnableLoadMore(false);
    page = 1;
    model.getCanUseCard(page, String.valueOf(goodsId), "bwcoupon/list");
  }

  @Override
  public void onLoadMoreRequested() {
    // Incremented before the request and decremented in onResponseFailed if the load fails.
    page++;
    model.getCanUseCard(page, String.valueOf(goodsId), "bwcoupon/list");
  }

  @Override
  public void onResponseSuccess(String url, Object o) {
    pd.dismiss();
    if (url.equals("bwcoupon/list")) {
      setRefreshing(false, swipeRefresh);
      // Page, page count and list are handed to the adapter together, which uses them with the
      // swipe view and empty layout to decide how to show this page.
      adapter.injectDataToAdapter2(page, model.getPageCount(), model.getCardsList(), swipeRefresh, recycleView, R.layout.empty_data_layout);
    } else if (url.equals("bwcoupondetail/userGetCoupon")) {
      ToastUtil.showViewToast(CardsChooseActivity.this, "领取成功");
      // After a claim succeeds the list is reloaded from page 1.
      onRefresh();
    }
  }

  @Override
  public void onResponseFailed(Response response, Exception e) {
    super.onResponseFailed(response, e);
    pd.dismiss();
    setRefreshing(false, swipeRefresh);
    // Only a failed load-more rolls back the page counter, so a retry asks for the same page.
    if (adapter.isLoading()) {
      page--;
      adapter.loadMoreFail();
    }
  }

  @OnClick(R.id.noUseBtn)
  public void click(View view) {
    // A CardEvent with no id, name or price set; useCard is the path that fills them in.
    CardEvent cardEvent = new CardEvent();
    // Posted sticky so a subscriber that registers later still receives the latest CardEvent.
    EventBus.getDefault().postSticky(cardEvent);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops MediaManager playback when this screen is destroyed.
    MediaManager.stop();
  }

  /**
   * 使用卡券
   *
   * @param cardId
   * @param cardName
   */
  @Override
  public void useCard(int cardId, String cardName, double reducePrice) {
    // The card id travels as a string, together with the name and the reduction amount.
    CardEvent cardEvent = new CardEvent();
    cardEvent.setCardId(String.valueOf(cardId));
    cardEvent.setCardName(cardName);
    cardEvent.setReducePrice(reducePrice);
    EventBus.getDefault().postSticky(cardEvent);
    finish();
  }

  /**
   * 领取卡券
   *
   * @param cardId
   */
  @Override
  public void getCard(int cardId) {
    // Dismissed in either response callback.
    pd.show();
    model.getCard(String.valueOf(cardId), "bwcoupondetail/userGetCoupon");
  }
}
