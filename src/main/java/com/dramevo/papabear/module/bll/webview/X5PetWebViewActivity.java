/*
 * A web view screen that behaves as X5WebViewActivity except that showProgress answers false.
 */
package com.dramevo.papabear.module.bll.webview;

/**
 * 宠物网页：页面自带进度，不显示进度条
 */
public class X5PetWebViewActivity extends X5WebViewActivity {

    @Override
    protected boolean showProgress() {
        return false;
    }
}
