/*
 * Binds views with ButterKnife and inflates activity_test. Banner clicks arrive through an empty
 * handler, so they have no effect.
 */
package com.dramevo.papabear.module.bll.ui;

import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.youth.banner.listener.OnBannerListener;

public class TestActivity extends CommonActivity implements OnBannerListener {
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int setLayout() {
        return R.layout.activity_test;
    }
}
