/*
 * Feeds a fragment pager from an ordered list of title and fragment pairs. Position i returns the
 * fragment and tab title of the i-th pair, and the page count is the list size.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

/**
 * 带标题的Fragment分页：每项是（标题，Fragment），标题给TabLayout用
 */
public class AlbumsViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, not copied.
     */
    private final List<Pair<String, Fragment>> items;

    public AlbumsViewPagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).second;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).first;
    }
}
