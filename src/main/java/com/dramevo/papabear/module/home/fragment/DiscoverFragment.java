/*
 * Hosts two child pages, discover and store, in a swipeable pager with a tab strip above it.
 * initView inflates and binds the layout and schedules the tab indicator styling. initData then
 * builds the page list and attaches it to the pager; the list must exist before the adapter is
 * created from it.
 */
package com.dramevo.papabear.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.layoutmanager.Indicator;
import com.dramevo.papabear.module.home.fragment.childfeagment.ChildDiscoverFragment;
import com.dramevo.papabear.module.home.fragment.childfeagment.ChildStoreFragment;
import com.dramevo.papabear.module.home.model.PermissionSettings;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends CommonFragment {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private PermissionSettings mSetting;
    /**
     * Tab title and page pairs, in the order the tabs appear; filled by initFragment and read by
     * the pager adapter.
     */
    private List<Pair<String, Fragment>> items;

    public DiscoverFragment() {
    }

    /**
     * Takes no arguments, so each new instance starts with the same two pages.
     */
    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, view);

        // Indicator sizing is posted to the tab's queue so it runs after this method returns and
        // the tab is attached, not while it is still being inflated.
        tab.post(new Runnable() {
            @Override
            public void run() {
                Indicator.setIndicator(tab, 30, 30);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // The settings object is created before the pages, from the hosting activity.
        mSetting = new PermissionSettings(getActivity());
        initFragment();
        initViewPager();

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void initFragment() {
        items = new ArrayList<>();
        // The first pair is the default page shown when the pager opens.
        items.add(new Pair<String, Fragment>("发现", ChildDiscoverFragment.newInstance()));
        items.add(new Pair<String, Fragment>("商店", ChildStoreFragment.newInstance()));
    }

    private void initViewPager() {
        // A limit of 2 is at least the page count, so neither child page is destroyed when swiping
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // Uses the child fragment manager so the pages are nested in this fragment and follow its
        // lifecycle.
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getChildFragmentManager(), items));
        // Linked after the adapter is set, so the tabs are built from the adapter's pages.
        tab.setupWithViewPager(viewPager);
    }


}
