/*
 * An embedded WebView for HTML content, built from layout attributes, with JavaScript and DOM
 * storage turned on and itself registered as the page object xbb. Its WebViewClient decides for
 * each link whether to load it here or hand it to another app. After each page load, the client
 * injects a script that caps image widths. Page scripts call startBuy, startWebActivity or
 * startMyCard, and all three launch through start, so the new-task flag rule lives in one place.
 */
package com.dramevo.papabear.module.bll.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;

/**
 * 显示 html 内容的 WebView：图片按宽度缩放，页面可通过 js 对象 xbb 下单、打开网页和我的卡券
 */
public class CommonWebView extends WebView {

    private Context context;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Fixing text zoom at 100 keeps the system font-size setting from rescaling page text.
        settings.setTextZoom(100);
        addJavascriptInterface(this, "xbb");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 同站链接在本控件打开，站外链接交给浏览器
                Uri target = Uri.parse(url);
                String currentUrl = view.getUrl();
                // A link is loaded here only when its host equals the host of the page now shown.
                // A link with no host, such as tel:, or any link while no page is shown, goes to
                // ACTION_VIEW instead. Returning true in both branches means the WebView never
                // loads the link itself.
                if (currentUrl != null && target.getHost() != null
                        && target.getHost().equals(Uri.parse(currentUrl).getHost())) {
                    view.loadUrl(url);
                    return true;
                }
                // When no app can handle the intent, the exception is printed and the link is
                // dropped, because the method still returns true.
                try {
                    start(new Intent(Intent.ACTION_VIEW, target));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 图片不超过屏幕宽度
                view.loadUrl("javascript:(function(){var objs=document.getElementsByTagName('img');"
                        + "for(var i=0;i<objs.length;i++){objs[i].style.maxWidth='100%';objs[i].style.height='auto';}})()");
            }
        });
    }

    @JavascriptInterface
    public void startBuy(int id) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("id", id);
        start(intent);
    }

    @JavascriptInterface
    public void startWebActivity(String path) {
        // The target activity reads its address from the intent data, so the path is appended
        // after '#' to a fixed base address.
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.setData(Uri.parse("http://m.shop.example/webapp/?#" + path));
        start(intent);
    }

    @JavascriptInterface
    public void startMyCard() {
        start(new Intent(context, MyCardsActivity.class));
    }

    private void start(Intent intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
