/*
 * A web page with no progress bar that adds a share icon. The share dialog uses the page title as
 * both its title and its text.
 */
package com.dramevo.papabear.module.bll.webview;

import android.view.View;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.ShareUtil;

/**
 * 可分享、无进度条的网页：右上角分享，分享 "shareUrl"（没有时分享当前地址）
 */
public class X5WebViewShareNoProgressActivity extends X5WebViewActivity {

    @Override
    protected boolean showProgress() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        ShareUtil.init(this);
        // Read once at init; a null extra falls back to the loaded address when the icon is
        // clicked.
        final String shareUrl = getIntent().getStringExtra("shareUrl");
        setRightImg(R.mipmap.ic_share_black);
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.showShareDialog_ShareUrl(webView, title, title, shareUrl == null ? url : shareUrl);
            }
        });
    }
}
