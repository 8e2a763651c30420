/*
 * Feeds a ViewPager from a list of fragments and optional titles; getItem and getCount both read
 * the current list, and addFragmentList swaps in a new one and notifies the pager so the count is
 * re-read.
 */
package com.dramevo.papabear.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment 适配器
 */
public class HomeFragmentPageAdapter extends FragmentPagerAdapter {
    /**
     * Wildcard-typed; each element must be a Fragment or the cast in getItem fails with
     * ClassCastException.
     */
    private List<?> mFragment;
    private List<String> mTitleList;

    public HomeFragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.mFragment = fragmentList;
    }

    public HomeFragmentPageAdapter(FragmentManager fm, List<?> fragmentList, List<String> mTitleList) {
        super(fm);
        this.mFragment = fragmentList;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The first constructor leaves the title list null, so pages then get an empty title;
        // otherwise position must fall within the title list.
        if (null != mTitleList)
            return mTitleList.get(position);
        return "";
    }

    /**
     * The old list reference is replaced; its contents are left untouched for any caller holding it.
     */
    public void addFragmentList(List<?> fragmentList) {
        this.mFragment = null;
        this.mFragment = fragmentList;
        notifyDataSetChanged();
    }
}
