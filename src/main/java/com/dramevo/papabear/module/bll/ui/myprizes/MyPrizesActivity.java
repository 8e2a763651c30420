/*
 * Shows the prizes screen as two tabs, unclaimed and claimed, each holding a MyPrizesFragment
 * built with type 0 or 1. init binds the views, sets the title, builds the tab list and only then
 * gives it to the ViewPager adapter, which needs the filled list. The TabLayout is then linked to
 * the pager.
 */
package com.dramevo.papabear.module.bll.ui.myprizes;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.myprizes.fragment.MyPrizesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.dramevo.papabear.module.bll.ui.myprizes
 * @说明: 我的奖品
 */
public class MyPrizesActivity extends CommonActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pairs each tab label with its fragment, in tab order.
     */
    private List<Pair<String, Fragment>> items;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的奖品");
        initFragment();
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_prizes;
    }

    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<String, Fragment>("未领取", MyPrizesFragment.newInstance(0)));
        items.add(new Pair<String, Fragment>("已领取", MyPrizesFragment.newInstance(1)));
    }

    private void initViewPager() {
        // A limit of 2 covers both pages, so neither tab's fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        tab.setupWithViewPager(viewPager);
    }
}
