/*
 * Hosts a web page inside an Activity and shows a loading overlay until progress reaches 100.
 * Links to the same host as the current page stay in the view, and other links go to an
 * ACTION_VIEW intent. After the first page finishes, it writes the stored token and user info into
 * the page's localStorage. After every finished page, it rescales images and attaches click
 * handlers through injected javascript: URLs. Page scripts reach startBuy, startWebActivity and
 * startMyCard as window.xbb, and each of these launches an app Activity looked up by class name.
 * All setup happens only in the two-argument constructor, which casts its context to Activity.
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
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import cn.jiguang.imui.R;
import cn.jiguang.imui.commons.APP;
import cn.jiguang.imui.commons.models.BasicMine;
import cn.jiguang.imui.commons.models.RtnMine;
import cn.jiguang.imui.commons.models.Token;

import com.google.gson.Gson;

/**
 *webview 进度条、图片处理
 */
public class CommonWebView extends WebView {

    private View hintView;//进度条加载提示控件
    /**
     * Used to start other activities and to finish when back has no history; only the two-argument
     * constructor sets it, so the other constructors leave it null.
     */
    private Activity context;
    /**
     * Supplies the stored "token" and "userInfo" strings that setData injects.
     */
    private APP app;
    /**
     * Starts false and is set once, so the localStorage write happens on the first finished page
     * only, not on every load.
     */
    private boolean dataSet;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating this view with a non-Activity context throws ClassCastException here.
        this.context=(Activity) context;
        initProgressBar(context);
        openJavaScript();//开启js
        this.setWebViewClient(new MyWebViewClient());
        this.setWebChromeClient(new WebChromeClient());
        app = new APP();
        app.init(context);
    }
    private void initProgressBar(Context ctx) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        hintView =inflater.inflate(R.layout.webview_hint, null);
        // WebView lays out children as an AbsoluteLayout, so these params place the hint at 0,0
        // covering the whole view while a page loads.
        AbsoluteLayout.LayoutParams absParam = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0);
        hintView.setLayoutParams(absParam);
        this.addView(hintView) ;
    }
    @SuppressLint("JavascriptInterface")
    private void openJavaScript() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(false);
        // With no cache, every load fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        // The localStorage writes in setData need DOM storage enabled.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportMultipleWindows(true);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(0);
        }
        // Keeps text at 100% regardless of the system font-size setting.
        webSettings.setTextZoom(100);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Exposes the @JavascriptInterface methods below to page script under the name xbb.
        addJavascriptInterface(this,"xbb");
        getSettings().setLoadsImagesAutomatically(true);
    }
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
    public int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }
    public class WebChromeClient extends android.webkit.WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any progress below 100 shows the hint again, so each new navigation brings the
            // overlay back until that page completes.
            if(newProgress==100){
                hintView.setVisibility(View.GONE);//加载进度条全显示出来之后提示控件消失
                view.setVisibility(View.VISIBLE);//webview控件显示出来
            }else{
                hintView.setVisibility(View.VISIBLE);//显示加载圈
            }
            super.onProgressChanged(view, newProgress);
        }

    }
    private void imgReset() {
        // Caps every img at the page width and lets its height follow, so wide images fit without
        // horizontal scrolling.
        loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private void addImageClickListner() {
        // Makes each img pass its src to openImage on a page-level imagelistner object when
        // tapped; this runs after every finished page because a newly loaded page has no such
        // handlers.
        loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "          window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back and consumes the key. Back without history finishes the
        // Activity and returns false. All other keys also return false without reaching the
        // superclass.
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
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link whose host matches the current page loads here. A different host, a URL with
            // no host, or no current page sends an ACTION_VIEW intent instead; for example, from a
            // page on host A, a link to A stays and a link to B opens externally.
            Uri target = Uri.parse(url);
            String currentUrl = view.getUrl();
            if (currentUrl != null && target.getHost() != null
                    && target.getHost().equals(Uri.parse(currentUrl).getHost())) {
                view.loadUrl(url);
                return true;
            }
            // If no app handles the URL, the stack trace is only printed; true is returned either
            // way, so the view never loads an off-host URL itself.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, target));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!dataSet) {
                dataSet = true;
                setData(view);
            }
            // Runs on every finished page, after the one-time data write.
            imgReset();
            //重置webview中img标签的图片大小
            addImageClickListner();
            //注册图片点击事件
        }
    }


    private void setData(WebView webView) {

        Token data = new Token();
        BasicMine data2 = new BasicMine();
        // Gson returns null for the empty default, so userInfo is null when nothing is stored.
        RtnMine.Mine userInfo =new Gson().fromJson(app.getAppConfig().getString("userInfo", ""), RtnMine.Mine.class);
        // The expiry is the current time in milliseconds plus 3600*90 = 324000 ms, which is 324
        // seconds after the write.
        data.setExpires(String.valueOf(System.currentTimeMillis()+3600*90));
        data.setValue(app.getAppConfig().getString("token", ""));
        data2.setExpires(String.valueOf(System.currentTimeMillis()+3600*90));
        data2.setValue(userInfo);
        String token = new Gson().toJson(data);
        String user = new Gson().toJson(data2);
                // From KitKat on, the script runs through evaluateJavascript without navigating;
                // older versions run it as a javascript: URL and then reload the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("window.localStorage.setItem('access-token','"+token+"');window.localStorage.setItem('user','"+user+"')" , null);
                }else{
                    String url = "javascript:(function(){ var localStorage = window.localStorage;localStorage.setItem('access-token','"+token+"');localStorage.setItem('user','"+user+"')})()";
                    webView.loadUrl(url);
                    //使上文生效
                    webView.reload();
                }
    }
    /**
     * Page script calls this; it resolves the order Activity by name at runtime and passes the
     * given id as the int extra "id". A missing class or a failed start is only printed.
     */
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
