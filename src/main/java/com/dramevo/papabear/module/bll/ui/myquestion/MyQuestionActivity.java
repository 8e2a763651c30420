/*
 * Shows two tabs in a ViewPager linked to a TabLayout: questions the user asked
 * (AskSmallMyAskFragment, argument 1) and questions the user answered
 * (AskSmallTownMyAnswerFragment, argument 2). A floating button opens HistoryMyQuestionActivity.
 * init fills items before the adapter is built from it. onStart sets up the tab indicator, and
 * onDestroy stops MediaManager playback.
 */
package com.dramevo.papabear.module.bll.ui.myquestion;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.layoutmanager.Indicator;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallMyAskFragment;
import com.dramevo.papabear.module.bll.ui.smalltown.fragment.AskSmallTownMyAnswerFragment;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends CommonActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fab)
    ImageView fab;
    /**
     * Pairs of tab title and page fragment, in tab order.
     */
    private List<Pair<String, Fragment>> items;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("问答历史");
        initFragment();
        initViewPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting runs Indicator.setIndicator after the tab strip's pending layout, and it runs
        // again each time the activity starts.
        tab.post(new Runnable() {
            @Override
            public void run() {
                Indicator.setIndicator(tab, 30, 30);
            }
        });
    }

    @OnClick(R.id.fab)
    public void click(View view) {
        startActivity(HistoryMyQuestionActivity.class);
    }


    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<>("我提过的问题", AskSmallMyAskFragment.newInstance(1)));
        items.add(new Pair<>("我回答的问题", AskSmallTownMyAnswerFragment.newInstance(2)));
    }

    private void initViewPager() {
        // With two pages, a limit of 2 keeps both attached while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any MediaManager playback still running when this screen closes.
        MediaManager.stop();
    }
}
