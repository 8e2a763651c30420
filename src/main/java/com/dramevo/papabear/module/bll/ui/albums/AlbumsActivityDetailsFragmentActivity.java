/*
 * Shows one album's detail screen: a header with cover, title and share text, a three-tab pager,
 * and a bottom bar for try-listen, free-get and buy. The album arrives either as a serialized
 * recommendation bean under "data" or as bare "id" and "title" extras. initData starts network
 * requests whose replies land in onResponseSuccess, which chains them: "album/details" fills the
 * header and, on the extras route, builds the tabs and requests goods data; "goods/" sets the
 * price and asks whether the album was bought; "album//bought" switches between the purchase bar
 * and the owned layout. The progress dialog shown in initData is dismissed after every reply.
 */
package com.dramevo.papabear.module.bll.ui.albums;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.transition.ArcMotion;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.view.CustomChangeBounds;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsStories;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.dramevo.papabear.module.bll.model.StoreModel;
import com.dramevo.papabear.module.bll.ui.albums.fragment.DetailsFragment;
import com.dramevo.papabear.module.bll.ui.albums.fragment.EvaluateFragment;
import com.dramevo.papabear.module.bll.ui.albums.fragment.StoryFragment;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.List;

public class AlbumsActivityDetailsFragmentActivity extends CommonActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceDesTv)
    TextView priceDesTv;
    @BindView(R.id.trylistenTv)
    TextView trylistenTv;
    @BindView(R.id.freeGetTv)
    TextView freeGetTv;
    @BindView(R.id.buyTv)
    TextView buyTv;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbarLl)
    CollapsingToolbarLayout toolbarLl;
    @BindView(R.id.isBuyBgTv)
    ImageView isBuyBgTv;
    @BindView(R.id.lineLl)
    LinearLayout lineLl;
    @BindView(R.id.rightLl)
    LinearLayout rightLl;
    @BindView(R.id.albumVIPImg)
    ImageView albumVIPImg;

    private StoreModel model;
    /**
     * Tab title and fragment pairs in pager order; stays null until initFragment runs, so
     * initViewPager must never run before it.
     */
    private List<Pair<String, Fragment>> items;
    /**
     * Non-null only when the caller passed a bean under "data"; most branches below use it to pick
     * between the bean route and the extras route.
     */
    private RtnHomeRecommende.DataBean.RecommendeBean recommendeBean;
    private String title;
    /**
     * Album id used by every request and fragment; on the extras route it is replaced by the
     * server's id once "album/details" arrives.
     */
    private int id;
    private String imgUrl;
    private String shareWord;
    private String price;
    private String canUse;
    private String deduction;
    private AlbumsModel albumsModel;

    @Override
    protected int setLayout() {
        return R.layout.activity_albums_details;
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // getSerializable yields null when "data" is absent, which selects the else branch and the
        // extras route.
        recommendeBean = (RtnHomeRecommende.DataBean.RecommendeBean) getIntent().getExtras().getSerializable("data");
        if (recommendeBean != null) {
            title = recommendeBean.getName();
            id = recommendeBean.getId();
            imgUrl = recommendeBean.getImage();
            shareWord = recommendeBean.getShareWords();
            price = String.valueOf(recommendeBean.getMoneyPrice());
            canUse = recommendeBean.getSaleNum() + "";
            deduction = recommendeBean.getMoneyPrice() + "";
        } else {
            // Defaults to 0 when no "id" extra is present, and that 0 is then sent in the album
            // requests.
            id = getIntent().getIntExtra("id", 0);
            title = getIntent().getStringExtra("title");
        }
        // The tab list must exist before initViewPager hands it to the adapter. Without the bean,
        // both run when the "album/details" response supplies the goods id.
        if (recommendeBean != null) {
            initFragment();
            initViewPager();
        }
        // Above API 19 the shared-element arc is set up; setMotion itself only acts from LOLLIPOP
        // on, so API 20 gets neither that nor the KitKat animation.
        if (Build.VERSION.SDK_INT > 19) {
            setMotion(bgImg, true);
        } else {
            setKitKatAnim(bgImg);
        }
        LogUtil.e("imgUrl", imgUrl);
        GlideUtil.displayImg(this, imgUrl + "-m43", bgImg);

        // The VIP badge is shown to non-members only; onRestart repeats this check so a membership
        // gained elsewhere hides it on return.
        if (!isMember()) {
            albumVIPImg.setVisibility(View.VISIBLE);
        } else {
            albumVIPImg.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initData() {
        // Dismissed in onResponseSuccess, once per reply.
        pd.show();
        toolbarTitle.setText(title);
        model = new StoreModel(this);
        model.addResponseListener(this);
        if (recommendeBean != null) {
            // Only the bean route knows the goods id up front; the extras route issues this same
            // request later from the "album/details" reply.
            model.getStoreDetails(recommendeBean.getGoodsId(), "goods/");
        }
        albumsModel = new AlbumsModel(this);
        albumsModel.addResponseListener(this);
        // The stories list fetched here is what the try-listen button reads its first story from.
        albumsModel.getAlbumsStories(id, page, "album/");
        albumsModel.getAlbumsDetails(id, "album/");
        titleTv.setText(title);
        contentTv.setText(shareWord);

    }

    /**
     * Re-requesting goods details on return also re-runs the bought check through the "goods/"
     * reply, so the layout reflects a purchase made in PlaceOrderActivity. The extras route skips
     * this because recommendeBean stays null.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (recommendeBean != null) {
            // model may still be null if initData has not run yet, so it is created and registered
            // here before use.
            if (model == null) {
                model = new StoreModel(this);
                model.addResponseListener(this);
            }
            model.getStoreDetails(recommendeBean.getGoodsId(), "goods/");
        }

        if (!isMember()) {
            albumVIPImg.setVisibility(View.VISIBLE);
        } else {
            albumVIPImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, bgImg);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the app-wide share type when this screen goes away so later screens do not
        // inherit it.
        PApp.SHARETYPE = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Lets the shared-element return transition play before the activity closes.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.trylistenTv, R.id.freeGetTv, R.id.buyTv, R.id.albumVIPImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.albumVIPImg:
                IntentUtil.startX5WebActivity(this, "http://m.vipcenter.example/webapp/?#my/vip", "会员中心");
                break;
            case R.id.trylistenTv:
                // An empty or missing stories list makes the button do nothing.
                if (!ArrayUtil.isEmptyList(albumsModel.getAlbumsStoriesList())) {
                    RtnAlbumsStories.DataBean.AlbumsStories onlinemusicSeria = (RtnAlbumsStories.DataBean.AlbumsStories) albumsModel.getAlbumsStoriesList().get(0);
                    RtnShowList.DataBean.ShowListBean sonic = new RtnShowList.DataBean.ShowListBean();

                    // Only a story flagged as a test track can be played here; otherwise the click
                    // is ignored.
                    if (onlinemusicSeria.isIsTest()) {
                        try {
                            // Copies the matching properties into the player's bean type; a copy
                            // failure is only printed, and playback continues with whatever was
                            // copied.
                            BeanUtil.copyProperties(onlinemusicSeria, sonic);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("onlinemusic", sonic);
                        // Tells the player the album is not owned, so only this trial track is
                        // available.
                        bundle.putString("isBuy", "No");
                        PApp.ALBUMSID = String.valueOf(id);
                        List list = new ArrayList<>();
                        list.add(albumsModel.getAlbumsStoriesList().get(0));
                        // Starts playback at index 0 of a one-item queue holding just the trial
                        // story, and then opens the player screen.
                        Play.play(this, sonic, 0, list);

                        ImageView imageView = new ImageView(this);
                        IntentUtil.startAct(this, PlayActivity.class, null, bundle);
                    }

                }
                break;
            case R.id.freeGetTv:
                // isLogin decides whether to proceed; a false result leaves the click with no
                // effect here.
                if (isLogin(this)) {
                    Intent intent = new Intent(this, AlbumsIntiveCardImgActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            case R.id.buyTv:
                // On the extras route the goods id comes with the "album/details" response.
                if (isLogin(this) && (recommendeBean != null || albumsModel.getAlbumsDetailse() != null)) {
                    RtnStore.DataBean.Store store = new RtnStore.DataBean.Store();
                    store.setId(recommendeBean != null ? recommendeBean.getGoodsId() : albumsModel.getAlbumsDetailse().getGoodsId());
                    store.setAlbumsId(id);
                    Intent intent = new Intent(this, PlaceOrderActivity.class);
                    intent.putExtra("data", store);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Closes with a plain fade instead of the shared-element return used by the toolbar's home
        // item.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onResponseSuccess(String key, Object obj) {
        super.onResponseSuccess(key, obj);
        if (key.equals("goods/")) {
            // Reads the details the model cached from this reply, not the obj argument.
            priceTv.setText("￥ " + model.getStoreDetails().getMoneyPrice());
            // The deduction line is hidden when isBear is false, but its text is still set below,
            // so it is up to date if shown again later.
            if (!model.getStoreDetails().isIsBear()) {
                priceDesTv.setVisibility(View.GONE);
            }
            // The cast applies before the division, so a bearPer of 35 gives 3.5 rather than the
            // integer 3.
            double charge = (double) model.getStoreDetails().getBearPer() / 10;
            priceDesTv.setText("可用" + model.getStoreDetails().getBearPer() + "熊豆抵扣" + charge + "元");
            // Requested only after goods details arrive, so the bought layout is always applied
            // after the price is shown.
            albumsModel.isBuyAlbums(String.valueOf(id), "album/");
        } else if (key.equals("album/details")) {
            // Server values overwrite whatever the intent supplied, including id, so later
            // requests and tabs use the server's album id.
            title = albumsModel.getAlbumsDetailse().getName();
            id = albumsModel.getAlbumsDetailse().getId();
            imgUrl = albumsModel.getAlbumsDetailse().getImage();
            shareWord = albumsModel.getAlbumsDetailse().getShareWords();
            price = String.valueOf(albumsModel.getAlbumsDetailse().getMoneyPrice());
            canUse = albumsModel.getAlbumsDetailse().getSaleNum() + "";
            deduction = albumsModel.getAlbumsDetailse().getMoneyPrice() + "";

            titleTv.setText(title);
            contentTv.setText(shareWord);
            // On the bean route the tabs already exist from init; building them again would
            // replace the adapter.
            if (recommendeBean == null) {
                initFragment();
                initViewPager();
                model.getStoreDetails(albumsModel.getAlbumsDetailse().getGoodsId(), "goods/");
            }
        } else if (key.equals("album//bought")) {
            // Owned albums hide the purchase bar, show the owned badge and divider, and jump
            // without animation to page 1, the second tab.
            if (albumsModel.isBuy()) {
                rightLl.setVisibility(View.VISIBLE);
                isBuyBgTv.setVisibility(View.VISIBLE);
                bottomLl.setVisibility(View.GONE);
                lineLl.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1, false);
            } else {
                rightLl.setVisibility(View.VISIBLE);
                isBuyBgTv.setVisibility(View.GONE);
                bottomLl.setVisibility(View.VISIBLE);
                lineLl.setVisibility(View.GONE);
            }
        }
        pd.dismiss();
    }

    /**
     * Each fragment gets the album id; the story tab also needs the goods id, taken from the bean
     * or, on the extras route, from the album details, so this must not run before one of them is
     * available.
     */
    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<>("详情", (Fragment) DetailsFragment.newInstance(id)));
        items.add(new Pair<>("故事", (Fragment) StoryFragment.newInstance(id, recommendeBean != null ? recommendeBean.getGoodsId() : albumsModel.getAlbumsDetailse().getGoodsId())));
        items.add(new Pair<>("评价", (Fragment) EvaluateFragment.newInstance(id)));

    }

    private void initViewPager() {
        // A limit of 3 covers all three tabs, so no page is destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        // The tab strip mirrors the pager's pages and follows its page changes.
        tab.setupWithViewPager(viewPager);
    }

    /**
     * 共享元素转场动画，弧形路径
     */
    @Override
    protected void setMotion(ImageView view, boolean isEnter) {
        // Only the enter call does anything; the same transition object is registered below for
        // both enter and return.
        if (!isEnter) {
            return;
        }

        //5.0以上 才有转场动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ArcMotion arcMotion = new ArcMotion();
            //最小水平角度
            arcMotion.setMinimumHorizontalAngle(50f);
            //最小垂直角度
            arcMotion.setMinimumVerticalAngle(50f);
            //动画插值（变化率）
            Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
            //自定义转场动画

            CustomChangeBounds changeBounds = new CustomChangeBounds();
            // The arc path with a minimum 50 degree angle makes the image travel on a curve rather
            // than in a straight line.
            changeBounds.setPathMotion(arcMotion);
            changeBounds.setInterpolator(interpolator);
            changeBounds.addTarget(view);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementReturnTransition(changeBounds);
        }
    }
}
