/*
 * Shows one shop item that arrives in the launching intent under the key "data": a background
 * image, an HTML description in a web view, the name, the price, a bean-discount line and an
 * optional member price row. init binds the views and reads the item into store. initData then
 * fills the screen from store, so it relies on init having run first. initData also registers the
 * activity as listener on both models and starts the member share request. The buy button opens
 * the order screen for logged-in users, and the share button opens a share dialog using the image
 * held by shareModel.
 */
package com.dramevo.papabear.module.bll.ui.store;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.model.StoreModel;
import com.dramevo.papabear.module.bll.webview.CommonWebView;

import okhttp3.Response;

/**
 * @Package com.dramevo.papabear.module.bll.ui.store
 * @Description: 商品详情
 */

public class StoreDetailsActivity extends CommonActivity implements ResponseLintener {

    /**
     * The annotated view fields stay null until ButterKnife.bind in init runs, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceDesTv)
    TextView priceDesTv;
    @BindView(R.id.goBuyBtn)
    Button goBuyBtn;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.webView)
    CommonWebView webView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbarLl)
    CollapsingToolbarLayout toolbarLl;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.bgCl)
    CoordinatorLayout bgCl;
    /**
     * Created in initData with this activity as response listener; no request is sent through it
     * in this class.
     */
    private StoreModel model;
    /**
     * Its shareVIP request is started in initData, and its getVipImg() supplies the image for the
     * share dialog.
     */
    private ShareModel shareModel;
    /**
     * Read from the intent extras in init, then used by initData to fill the views and by the buy
     * button to pass on to the order screen.
     */
    RtnStore.DataBean.Store store;
    @BindView(R.id.sharevipBtn)
    Button sharevipBtn;
    @BindView(R.id.vipLl)
    LinearLayout vipLl;
    @BindView(R.id.vipPriceTv)
    TextView vipPriceTv;

    @Override
    protected void init() {
        // Binding must come first because the toolbar and title lines below use the bound fields.
        ButterKnife.bind(this);
        // Sets up the share helper before any share dialog can be opened from the share button.
        ShareUtil.init(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbarTitle.setText("商品信息");
        // getExtras() is null when the intent carries no extras, which would throw here; a "data"
        // value of another type fails the cast.
        store = (RtnStore.DataBean.Store) getIntent().getExtras().getSerializable("data");

        // Above API 19 the background image gets setMotion; on 19 and below it gets the KitKat
        // animation instead.
        if (Build.VERSION.SDK_INT > 19) setMotion(bgImg , true);
        else setKitKatAnim(bgImg);
    }


    @Override
    protected void initData() {
        // The progress dialog is shown here, dismissed at the end of this method and dismissed
        // again by either response callback.
        pd.show();
        model = new StoreModel(this);
        model.addResponseListener(this);

        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        // The tag "shareImgByVip" labels this request, and its result is later read through
        // shareModel.getVipImg() when sharing.
        shareModel.shareVIP("shareImgByVip");
        GlideUtil.displayImg(this, store.getImage(), bgImg);
        // The HTML body goes straight into the WebView as plain text, not percent-encoded. The
        // charset is given as the encoding argument.
        webView.loadDataWithBaseURL(null, store.getContent(), "text/html", "UTF-8", null);
        goodsNameTv.setText(store.getGoodsName());

        // Appending an empty string turns the price into text, so setText gets a CharSequence and
        // not a resource id.
        priceTv.setText(store.getMoneyPrice() + "");
        // INVISIBLE hides the discount text but keeps its space, so the layout does not shift for
        // items without bean use.
        if (store.isIsBear()) priceDesTv.setVisibility(View.VISIBLE);
        else priceDesTv.setVisibility(View.INVISIBLE);
        // The text is filled even when hidden; for example getBearPer() = 50 gives "可用50熊豆抵用5.0元",
        // since 50 / 10.0 = 5.0.
        priceDesTv.setText("可用" + store.getBearPer() + "熊豆抵用" + (store.getBearPer() / 10.0) + "元");

        // Only a price above 0 shows the member row; 0 or below collapses it with GONE so it takes
        // no space.
        if (store.getVipPrice() > 0) {
            vipLl.setVisibility(View.VISIBLE);
            vipPriceTv.setText("￥" + store.getVipPrice());
        } else vipLl.setVisibility(View.GONE);
        // Dismissed without waiting for the share request, which dismisses again on completion.
        pd.dismiss();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lets the status bar overlay the background image instead of pushing it down.
        StatusBarUtil.setTranslucentForImageView(this, 0, bgImg);
    }

    @Override
    protected boolean isShowToolBar() {
        // The layout supplies its own collapsing toolbar, so the base toolbar is turned off.
        return false;
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_store_details;
    }


    @Override
    public void onResponseSuccess(String tag, Object data) {
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response error, Exception exception) {
        pd.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The transition override follows finish so it applies to this exit: no enter animation
        // and a fade-out for this screen.
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @OnClick({R.id.goBuyBtn, R.id.sharevipBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBuyBtn:
                // When isLogin reports false, nothing else happens in this branch.
                if (isLogin(this)) {
                    Bundle bundle = new Bundle();
                    // The order screen receives the same item under the same "data" key this
                    // screen was started with.
                    bundle.putSerializable("data", store);
                    startActivity(PlaceOrderActivity.class, bundle);
                }
                break;
            case R.id.sharevipBtn:
                // Skips the dialog while the activity is finishing, so no dialog is shown on a
                // window that is going away.
                if (isFinishing()) return;
                // The dialog is anchored to the share button; only the member image is given, and
                // the text arguments are empty.
                ShareUtil.showShareDialog(sharevipBtn, "", "", shareModel.getVipImg(),"");
                break;
        }
    }

}
