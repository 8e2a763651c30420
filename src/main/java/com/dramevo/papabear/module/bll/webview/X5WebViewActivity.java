/*
 * Hosts a Tencent X5 WebView page whose address comes from the intent data and whose title comes
 * from the "title" extra. init reads both, configures the view and its clients, then loads the
 * address. When a page from the same host finishes loading, the login token and the stored user
 * record are written into its localStorage. Subclasses override the showProgress and getJsObject
 * hooks to hide the bar or swap the xbb object.
 */
package com.dramevo.papabear.module.bll.webview;

import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.bean.BasicMine;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.bean.Token;

/**
 * X5 网页：地址在 intent 的 data 中，标题在 "title"，页面可通过 js 对象 xbb（AppClass）调用 app
 */
public class X5WebViewActivity extends CommonActivity {

    protected WebView webView;
    protected ProgressBar progressBar;
    /**
     * The initial address, which is empty when the intent has no data. It is the reference host
     * for setData and, in the share subclass, the fallback share link.
     */
    protected String url;
    protected String title;
    private Gson mGson = new Gson();

    @Override
    protected int setLayout() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    protected void init() {
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        title = getIntent().getStringExtra("title");
        Uri data = getIntent().getData();
        url = data == null ? "" : data.toString();
        setCenterText(title);
        // The settings, the xbb object and both clients must be in place before loadUrl, or the
        // first page would load without them.
        initWebView();
        webView.loadUrl(url);
    }

    /**
     * 是否显示加载进度条
     */
    protected boolean showProgress() {
        return true;
    }

    /**
     * 交给页面的 js 对象
     */
    protected Object getJsObject() {
        return new AppClass(this);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(getJsObject(), "xbb");
        progressBar.setVisibility(showProgress() ? View.VISIBLE : View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 页面内的链接仍在本页打开
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For example, if the activity started on a page of host A, a finished page on
                // host a still gets the data because case is ignored, while a page on host B does
                // not.
                if (isSameHost(url)) {
                    setData();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (!showProgress()) {
                    return;
                }
                progressBar.setProgress(newProgress);
                // The bar shows the live percentage and hides at 100: a progress of 40 shows it at
                // 40, and 100 hides it. When showProgress is false, the bar stays as initWebView
                // left it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private boolean isSameHost(String pageUrl) {
        // An initial address without a host, such as the empty one, makes every page count as
        // foreign, so setData never runs.
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * 把登录 token 和用户信息写入页面的 localStorage
     */
    private void setData() {
        Token token = new Token();
        BasicMine basicMine = new BasicMine();
        // The expiry is the current time in milliseconds plus 324000, written as a decimal string.
        token.setExpires((System.currentTimeMillis() + 324000) + "");
        token.setValue(PApp.getInstance().getAppConfig().getString("token", ""));
        basicMine.setExpires((System.currentTimeMillis() + 324000) + "");
        basicMine.setValue(PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class));
        // The inner toJson turns each bean into JSON text, and the outer one turns that text into
        // a quoted JavaScript string literal, so localStorage stores the JSON as a string.
        String js = "window.localStorage.setItem('access-token'," + mGson.toJson(mGson.toJson(token)) + ");"
                + "window.localStorage.setItem('user'," + mGson.toJson(mGson.toJson(basicMine)) + ")";
        // evaluateJavascript is available from KitKat on; older systems run the same script as a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:(function(){" + js + "})()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; the activity handles back itself only when
        // there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
