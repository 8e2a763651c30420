/*
 * Shows the user's cards in three tabbed pages for unused, used and expired cards, each a
 * MyCardsFragment created with index 0, 1 or 2. init builds the title and fragment pairs first,
 * then the pager, because the pager adapter is built from that list; initData does nothing.
 */
package com.dramevo.papabear.module.bll.ui.mycards;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.ui.mycards.fragment.MyCardsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券
 */
public class MyCardsActivity extends CommonActivity {
  @BindView(R.id.tab)
  TabLayout tab;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  @Override
  protected int setLayout() {
    return R.layout.activity_my_cards;
  }

  @Override
  protected void init() {
    ButterKnife.bind(this);
    setCenterText("我的卡券");
    initFragment();
    initViewPager();
  }

  @Override
  protected void initData() {

  }

  /**
   * Title and fragment pairs, filled by initFragment and read by the pager adapter.
   */
  private List<Pair<String, Fragment>> items;

  private void initFragment() {
    items = new ArrayList<>();
    items.add(new Pair<>("未使用", MyCardsFragment.newInstance(0)));
    items.add(new Pair<>("已使用", MyCardsFragment.newInstance(1)));
    items.add(new Pair<>("已过期", MyCardsFragment.newInstance(2)));
  }

  private void initViewPager() {
    // With three pages, a limit of 3 keeps every page alive instead of recreating it on a swipe.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
    // Links the tabs to the pager so the tabs and pages change together.
    tab.setupWithViewPager(viewPager);
  }
}
