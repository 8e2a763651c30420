/*
 * Screen holding a single WebView. init binds the field with ButterKnife, and initData, which
 * needs that binding in place, loads one fixed web address into it.
 */
package com.dramevo.papabear.module.bll.ui.other1;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class StandbyActivity extends CommonActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int setLayout() {
        return R.layout.activity_standby;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        webView.loadUrl("https://www.wenjuan.in/s/MBBFVz/");
    }
}
