/*
 * Shows the user's orders as three MyOrderListFragment pages in a ViewPager linked to a TabLayout:
 * all (""), pending payment ("0") and paid ("1"). initData sets up sharing through ShareUtil and
 * ShareModel, requests the VIP and album share images, and opens VIPDialog when intent_type is
 * "YEARVIP". Results from sharing come back through onActivityResult for the Tencent SDK and
 * through onNewIntent for ShareUtil's handler.
 */
package com.dramevo.papabear.module.bll.ui.myorder;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.dialog.VIPDialog;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.ui.myorder.fragment.MyOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends CommonActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Pair<String, Fragment>> items;
    private ShareModel shareModel;

    /**
     * Read from the "albums" extra, defaulting to 0 when it is absent, and sent as a string to
     * shareAlbums.
     */
    private int albumsId;
    private String intentType;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的订单");
        // Order matters: initViewPager builds its adapter from items, which initFragment must fill
        // first.
        initFragment();
        initViewPager();
    }

    @Override
    protected void initData() {
        ShareUtil.init(this);

        intentType = getIntent().getStringExtra("intent_type");
        albumsId = getIntent().getIntExtra("albums", 0);
        shareModel = new ShareModel(this);

        shareModel.shareVIP("shareImgByVip");
        shareModel.shareAlbums(String.valueOf(albumsId), "/shareImgByAlbum");

        // The null check comes first because getStringExtra returns null when the extra is absent.
        if (intentType != null && intentType.equals("YEARVIP"))
            new VIPDialog(this).show();
    }

    @Override
    public void onResponseSuccess(String tag, Object o) {
        super.onResponseSuccess(tag, o);

    }


    private void initFragment() {
        items = new ArrayList<>();
        // The string passed to newInstance selects each tab's order filter, and the first item of
        // each pair is the tab title.
        items.add(new Pair<>("全部", MyOrderListFragment.newInstance("")));
        items.add(new Pair<>("待付款", MyOrderListFragment.newInstance("0")));
        items.add(new Pair<>("已付款", MyOrderListFragment.newInstance("1")));
    }

    private void initViewPager() {
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        // The tabs are created from the adapter's pages, so the adapter must be set before this
        // call.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*腾讯的回调*/
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object response) {

            }

            @Override
            public void onError(UiError e) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is passed to ShareUtil's share handler together with its callback.
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());
    }


}
