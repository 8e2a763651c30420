/*
 * The parent web page with the loading progress bar hidden throughout.
 */
package com.dramevo.papabear.module.bll.webview;

/**
 * 不显示加载进度条的网页
 */
public class X5WebViewNoProgressActivity extends X5WebViewActivity {

    @Override
    protected boolean showProgress() {
        return false;
    }
}
