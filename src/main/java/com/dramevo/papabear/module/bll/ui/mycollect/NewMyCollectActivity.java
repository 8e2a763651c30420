/*
 * Shows the user's collection as two tabs in a ViewPager. One MyCollectFragment is made with
 * "PROGRAM" and one with "ALBUM". init binds the views, builds the title and fragment pairs, and
 * then hands them to the pager adapter and links the tabs. initData does nothing here.
 */
package com.dramevo.papabear.module.bll.ui.mycollect;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.mycollect.fragment.MyCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class NewMyCollectActivity extends CommonActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Pair<String, Fragment>> items;

    @Override
    protected int setLayout() {
        return R.layout.activity_new_my_collect;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的收藏");
        initFragment();
        initViewPager();
    }

    @Override
    protected void initData() {
    }

    //fragment的初始化
    private void initFragment() {
        items = new ArrayList<>();
        // List order sets page order. Each Pair puts a title string with its fragment for
        // AlbumsViewPagerAdapter.
        items.add(new Pair<String, Fragment>("故事", MyCollectFragment.newInstance("PROGRAM")));
        items.add(new Pair<String, Fragment>("专辑", MyCollectFragment.newInstance("ALBUM")));
    }

    //初始化viewpager--预加载页面
    private void initViewPager() {
        //预加载页面-不会销毁此页面
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter has to be
        // set first.
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        //设置Tab与viewpager关联
        tab.setupWithViewPager(viewPager);
    }
}
