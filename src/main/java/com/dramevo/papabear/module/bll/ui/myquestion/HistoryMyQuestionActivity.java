/*
 * Shows the user's question history as three swipeable tabs. Each tab holds a
 * HistoryMyQuestionFragment made with index 0, 1 or 2. init must fill items before initViewPager,
 * because the adapter receives the list when it is created. initData does nothing here.
 */
package com.dramevo.papabear.module.bll.ui.myquestion;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.myquestion.fragment.HistoryMyQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryMyQuestionActivity extends CommonActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Each Pair holds a tab title and its page fragment; list order is tab order.
     */
    private List<Pair<String, Fragment>> items;


    @Override
    protected int setLayout() {
        return R.layout.activity_history_my_question;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的提问");
        initFragment();
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<>("全部", HistoryMyQuestionFragment.newInstance(0)));
        items.add(new Pair<>("未答", HistoryMyQuestionFragment.newInstance(1)));
        items.add(new Pair<>("已答", HistoryMyQuestionFragment.newInstance(2)));
    }

    private void initViewPager() {
        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // rebuild the fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        // The tabs are built from the pager's adapter, so the adapter must be set before this
        // call.
        tab.setupWithViewPager(viewPager);
    }
}
