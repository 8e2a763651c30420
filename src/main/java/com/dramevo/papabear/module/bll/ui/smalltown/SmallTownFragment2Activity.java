/*
 * Hosts three question-and-answer pages in a NoScrollViewPager with a tab bar over it. init binds
 * the views, builds the title/fragment list and then attaches it to the pager. The list must exist
 * before initViewPager, because the adapter is given it directly. An "intent_type" extra hides the
 * tabs and fixes the page: "ask" opens page 1, any other value opens page 2. With no extra, the
 * tabs show and the pager stays on page 0.
 */
package com.dramevo.papabear.module.bll.ui.smalltown;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoScrollViewPager;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallMyAskFragment;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallTownFragment;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallTownMyAnswerFragment;

import java.util.ArrayList;
import java.util.List;

public class SmallTownFragment2Activity extends CommonActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Title and fragment pairs in page order; a pair's index is its pager position.
     */
    private List<Pair<String, Fragment>> items;
    private String intentType;

    @Override
    protected int setLayout() {
        return R.layout.activity_small_town2;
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
        // A missing extra means the full tabbed town view.
        if (intentType != null) {
            tab.setVisibility(View.GONE);
            // Any value other than "ask" falls through to page 2, e.g. "answer" or an empty
            // string.
            if (intentType.equals("ask")) {
                // False jumps straight to the page with no scroll animation.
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
        // A limit of 3 on each side keeps all three fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        // Rebuilds the tabs from the adapter's page titles and keeps tab and page selection in
        // step.
        tab.setupWithViewPager(viewPager);
    }

}
