/*
 * Runs pages in a Tencent X5 web view inside an Activity. Links on the one shop host load in
 * place, and any other URL goes to an ACTION_VIEW intent. On the first finished page from that
 * host, it writes the stored token and user info into localStorage. After that, page scripts can
 * call startBuy, startWebActivity and startMyCard as window.xbb to open app Activities found by
 * class name. Only the two-argument constructor installs the client, settings and config, and it
 * casts its context to Activity.
 */
package cn.jiguang.imui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import cn.jiguang.imui.commons.APP;
import cn.jiguang.imui.commons.models.BasicMine;
import cn.jiguang.imui.commons.models.RtnMine;
import cn.jiguang.imui.commons.models.Token;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    /**
     * Starts activities and is finished when back has no history; the one-argument constructor
     * leaves it null.
     */
    private Activity context;
    private APP app;
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=(Activity) context;
        // client is a field initializer, so it is already assigned when this constructor body
        // runs, even though it is declared further down.
        setWebViewClient(client);
        initWebViewSettings();
        app = new APP();
        app.init(this.context);
        getView().setClickable(true);
    }
    /**
     * This is the only host treated as in-site; both link routing and the one-time data write
     * require an exact match with it.
     */
    private static final String SITE_HOST = "m.shop.example";
    /**
     * Set on the first in-site page finish, so setData runs once per view.
     */
    private boolean dataWritten;
    /**
     * A null URL and any other host, including a subdomain of the site host, count as off-site.
     */
    private static boolean isSiteUrl(String url) {
        return url != null && SITE_HOST.equals(Uri.parse(url).getHost());
    }
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重写此方法表明点击站内链接还是在当前的webview里跳转，站外链接交给浏览器
            // Off-site links go to an ACTION_VIEW intent, and failures are only printed; in-site
            // links load in this view. True is returned on both paths.
            if (!isSiteUrl(url)) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!dataWritten && isSiteUrl(url)) {
                dataWritten = true;
                setData();// 将登录信息写入localStorage
            }
        }
    };

    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        // setData's localStorage writes need DOM storage enabled.
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes the @JavascriptInterface methods below to page script under the name xbb.
        addJavascriptInterface(this,"xbb");
    }
    /**
     * Back with history goes back and returns true. Back without history finishes the Activity and
     * returns false, and every other key also returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue=false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (canGoBack()) {// 表示按返回键
                    goBack();// 后退
                    isTrue=true;
                }else{
                    context.finish();
                }
                break;
        }
        return isTrue;
    }

    private void setData() {
        Token data = new Token();
        BasicMine data2 = new BasicMine();
        // Gson returns null for the empty default, so userInfo is null when nothing is stored.
        RtnMine.Mine userInfo =new Gson().fromJson(app.getAppConfig().getString("userInfo", ""), RtnMine.Mine.class);
        // The expiry is now plus 3600*90 = 324000 ms, which is 324 seconds later.
        data.setExpires(String.valueOf(System.currentTimeMillis()+3600*90));
        data.setValue(app.getAppConfig().getString("token", ""));
        data2.setExpires(String.valueOf(System.currentTimeMillis()+3600*90));
        data2.setValue(userInfo);
        String token = new Gson().toJson(data);
        String user = new Gson().toJson(data2);
            // From KitKat on, the script runs in place through evaluateJavascript; older versions
            // use a javascript: URL followed by a reload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.evaluateJavascript("window.localStorage.setItem('access-token','"+token+"');window.localStorage.setItem('user','"+user+"')" , null);
            }else{
                String url = "javascript:(function(){ var localStorage = window.localStorage;localStorage.setItem('access-token','"+token+"');localStorage.setItem('user','"+user+"')})()";
                this.loadUrl(url);
                //使上文生效
                this.reload();
            }
    }
    @JavascriptInterface
    public void startBuy(int id) {
        Class<?> clazz1;
        try {
            clazz1 = Class.forName("com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity");
            Intent intent = new Intent(context,clazz1);
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startWebActivity(String path) {
        Class<?> clazz1;
        try {
            String url="http://m.shop.example/webapp/?#"+path;
            clazz1 = Class.forName("com.dramevo.papabear.module.bll.webview.X5WebViewActivity");
            Intent intent = new Intent(context,clazz1);
            intent.setData(Uri.parse(url));
            Log.e("H5地址 = " ,url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startMyCard() {
        Class<?> clazz1;
        try {
            clazz1 = Class.forName("com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity");
            Intent intent = new Intent(context,clazz1);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
