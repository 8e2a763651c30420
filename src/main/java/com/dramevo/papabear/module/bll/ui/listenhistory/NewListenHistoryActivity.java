/*
 * Shows recent plays in two tabs backed by a ViewPager, each tab holding a
 * MorningAndSleepAndAlbumsFragment built with a different status value. init binds the views,
 * builds the fragment list, then sets the pager adapter and links the TabLayout to the pager;
 * initData does nothing.
 */
package com.dramevo.papabear.module.bll.ui.listenhistory;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.listenhistory.fragment.MorningAndSleepAndAlbumsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewListenHistoryActivity extends CommonActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Pair<String, Fragment>> items;


    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("最近播放");
        initFragment();
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_new_listen_history;
    }

    private void initFragment() {
        items = new ArrayList<>();
        // Status 0 goes to the 故事 entry and status 1 to the 专辑 entry.
        items.add(new Pair<String, Fragment>("故事", MorningAndSleepAndAlbumsFragment.newInstance(
                0)));
        items.add(new Pair<String, Fragment>("专辑", MorningAndSleepAndAlbumsFragment.newInstance(
                1)));
    }

    private void initViewPager() {
        // A limit of 2 keeps both pages alive, so switching tabs doesn't recreate a page and fetch
        // its history again.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        // This must follow setAdapter, since the tabs are built from the pager's adapter.
        tab.setupWithViewPager(viewPager);
    }
}
