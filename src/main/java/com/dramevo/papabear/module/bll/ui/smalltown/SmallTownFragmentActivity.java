/*
 * Shows the small-town home screen: three question-and-answer pages in a ViewPager with tabs. init
 * binds the views, builds the ordered title/fragment list and hands it to the pager adapter, in
 * that order, since the adapter needs the list. An "intent_type" extra hides the tabs and fixes
 * the page and title: "ask" selects page 1, anything else selects page 2. Without the extra, the
 * tabs stay visible on page 0.
 */
package com.dramevo.papabear.module.bll.ui.smalltown;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallMyAskFragment;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallTownFragment;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallTownMyAnswerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 小镇主页
 */
public class SmallTownFragmentActivity extends CommonActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pairs are kept in page order: position 0 is the town, 1 my questions, 2 my answers.
     */
    private List<Pair<String, Fragment>> items;
    private String intentType;


    @Override
    protected int setLayout() {
        return R.layout.activity_small_town;
    }


    @Override
    protected void init() {
        ButterKnife.bind(this);
        //初始化碎片
        initFragment();
        //初始化viewpager
        initViewPager();
        //获取intent，获取到查询页面，通过页面判断查询结果
        intentType = getIntent().getStringExtra("intent_type");
        // A non-null extra turns this into a single-page screen: the tabs are hidden.
        if (intentType != null) {
            tab.setVisibility(View.GONE);
            // Only the exact string "ask" picks page 1; every other value, including "", picks
            // page 2.
            if (intentType.equals("ask")) {
                // False switches pages without the smooth-scroll animation.
                viewPager.setCurrentItem(1, false);
                setCenterText("我的提问");
            } else {
                viewPager.setCurrentItem(2, false);
                setCenterText("我的回答");
            }
        } else {
            tab.setVisibility(View.VISIBLE);
            setCenterText("问答小镇");
        }

    }

    @Override
    protected void initData() {

    }


    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<String, Fragment>("问答小镇", AskSmallTownFragment.newInstance(0)));
        items.add(new Pair<String, Fragment>("我的提问", AskSmallMyAskFragment.newInstance(1)));
        items.add(new Pair<String, Fragment>("我的回答", AskSmallTownMyAnswerFragment.newInstance(4)));
    }


    private void initViewPager() {
        // With three pages, a limit of 3 keeps every fragment in memory once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        // Tabs take their labels from the adapter's page titles and follow the pager's selection.
        tab.setupWithViewPager(viewPager);
    }


}
