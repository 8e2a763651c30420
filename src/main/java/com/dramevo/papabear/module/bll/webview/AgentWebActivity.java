/*
 * Hosts an AgentWeb browser inside a CommonActivity and connects its pages to the app's session.
 * init builds the browser into the container layout with this class's clients, settings,
 * permission interceptor and middleware, and loads getUrl(). It also exposes an AppClass object to
 * page script as window.xbb. Whenever a page on the same host as that starting URL starts or
 * finishes loading, setData writes the stored token and user profile into the page's localStorage.
 * The lifecycle callbacks and the back and menu handlers read mAgentWeb without a null check, so
 * they rely on init having built it first.
 */
package com.dramevo.papabear.module.bll.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.bean.BasicMine;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.bean.Token;
import com.dramevo.papabear.module.bll.webview.client.MiddlewareChromeClient;
import com.dramevo.papabear.module.bll.webview.client.MiddlewareWebViewClient;
import com.dramevo.papabear.module.bll.webview.client.UIController;

import java.util.HashMap;

public class AgentWebActivity extends CommonActivity {

    private static final String TAG = "AgentWebActivity";
    /**
     * Fallback start address, used by getUrl when the intent has no non-empty "url" extra; its
     * host then becomes the only host isTrustedPage accepts.
     */
    private static final String HOME_URL = "https://api.app-host.example";
    /**
     * Set once setData has forced a reload on pre-KitKat devices. setData runs again when the
     * reloaded page starts and finishes, so without this flag each injection would trigger yet
     * another reload.
     */
    private boolean mReloaded;

    LinearLayout container;
    protected AgentWeb mAgentWeb;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private Gson mGson = new Gson();
    private String title;

    /**
     * Logs the URL, the requested permissions as JSON and the action, then returns false, so it
     * does not claim the request.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {

            Log.i(TAG, "mUrl:" + url + "  permission:" + mGson.toJson(permissions) + " action:" + action);

            return false;
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG, "onProgressChanged:" + newProgress + "  view:" + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shortens long titles for the header: a 14-character title becomes its first 10
            // characters plus "...", while titles of 10 characters or fewer pass unchanged. A null
            // title reaches setCenterText as null.
            if (title != null && !TextUtils.isEmpty(title) && title.length() > 10) {
                title = title.substring(0, 10).concat("...");
            }
            setCenterText(title);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        // Maps each page URL to the time its load started, so onPageFinished can log how long the
        // load took. Loading the same URL again overwrites its earlier start time.
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 21+ overload turns the request URL into a string and delegates to the String
            // overload, so both paths make the same decision.
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }


        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "view:" + (new Gson().toJson(view.getHitTestResult())));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);

            //return true; 代表 WebView 拦截该url继续加载。
            //return false;代表 WebView 不拦截url 的加载。
            return url.startsWith("intent://") && url.contains("com.youku.phone");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "mUrl:" + url + " onPageStarted  target:" + getUrl());
            timer.put(url, System.currentTimeMillis());
            url.equals(getUrl());
            // Pages whose host matches the starting URL's host receive the token and profile.
            // setData runs here and again in onPageFinished.
            if (isTrustedPage(url)) {
                setData();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The null check covers a URL whose start this client never recorded, which would
            // otherwise fail on unboxing the missing start time.
            if (timer.get(url) != null) {
                Log.i(TAG, "  page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - timer.get(url)));
            }
            if (isTrustedPage(url)) {
                setData();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };


    @Override
    protected void init() {
        container = (LinearLayout) findViewById(R.id.container);
        title = getIntent().getStringExtra("title");
        // The address loaded here is getUrl(), the same one isTrustedPage reads its host from. A
        // different start address therefore changes which pages get the session data.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(container, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorAccent), 3)//设置进度条颜色与高度
                .setAgentWebWebSettings(getSettings())//设置 IAgentWebSettings。
                .setWebViewClient(mWebViewClient)//WebViewClient ， 与 WebView 使用一致
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setPermissionInterceptor(mPermissionInterceptor) //权限拦截
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setAgentWebUIController(new UIController(this)) //自定义UI
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .useMiddlewareWebChrome(getMiddlewareWebChrome()) //设置WebChromeClient中间件
                .useMiddlewareWebClient(getMiddlewareWebClient()) //设置WebViewClient中间件
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(getUrl());// WebView载入该url地址的页面并显示。

        AgentWebConfig.debug();
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Registers AppClass under the name "xbb", so page script reaches its @JavascriptInterface
        // methods, for example window.xbb.startBuy(43) in TestWebViewActivity's markup.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("xbb", new AppClass(this));
    }

    /**
     * The settings object keeps the AgentWeb it is bound to in its own field, separate from the
     * activity's mAgentWeb. Its setDownloader returns null rather than a listener manager.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return null;
            }

        };
    }


    /**
     * Reads the "url" extra. A missing or empty extra yields HOME_URL; any other value is used as
     * given.
     */
    public String getUrl() {
        String stringExtra = getIntent().getStringExtra("url");
        return TextUtils.isEmpty(stringExtra) ? HOME_URL : stringExtra;
    }

    private boolean isTrustedPage(String url) {
        if (url == null) {
            return false;
        }
        // Only the host of the page the app opened gets the token and profile.
        String homeHost = Uri.parse(getUrl()).getHost();
        return homeHost != null && homeHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    private void loadErrorWebSite() {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl("http://www.unkownwebsiteblog.me");
        }
    }

    private void toCleanWebCache() {
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            Toast.makeText(AgentWebActivity.this, "已清理缓存", Toast.LENGTH_SHORT).show();
        }
    }

    private void toCopy(Context context, String data) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data));
    }

    @Override
    public void onResume() {
        // Forwards each lifecycle step to AgentWeb's WebLifeCycle before the activity's own
        // handling.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Stores the middleware in mMiddleWareWebClient and returns it. URLs beginning with "agentweb"
     * are consumed here; all others go to the next middleware in the chain through super.
     */
    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        return mMiddleWareWebClient = new MiddlewareWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("agentweb")) {
                    Log.i(TAG, "agentweb scheme ~");
                    return true;
                }

                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return this.mMiddleWareWebChrome = new MiddlewareChromeClient() {
        };
    }


    /**
     * Back with history steps the WebView back and consumes the key when Build.VERSION.SDK parses
     * to 16 or more. Below 16 the key still reaches super after going back. Other keys, or back
     * with no history, go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                mAgentWeb.getWebCreator().getWebView().goBack();
                if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                    return true;

                }

            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, not only home, first steps the WebView back when history exists, using
        // the same SDK 16 rule as onKeyDown.
        if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
            if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a Token from the stored "token" string and a BasicMine from the stored Mine profile,
     * then serialises each to JSON. Each JSON text is encoded again by Gson as a JavaScript string
     * literal, so {"a":1} becomes "{\"a\":1}" and quotes inside cannot end the script string.
     */
    private void setData() {
        Token token = new Token();
        BasicMine basicMine = new BasicMine();
        RtnMine.Mine user = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        // Expiry is the current time plus 324000 ms, which is 324 seconds, written as a decimal
        // string. For example, a clock of 1000 gives "325000".
        token.setExpires((System.currentTimeMillis() + 324000) + "");
        token.setValue(PApp.getInstance().getAppConfig().getString("token", ""));
        basicMine.setExpires((System.currentTimeMillis() + 324000) + "");
        basicMine.setValue(user);
        String tokenJson = new Gson().toJson(token);
        String userJson = new Gson().toJson(basicMine);
        // the JSON values are embedded as escaped JavaScript string literals
        String js1 = "window.localStorage.setItem('access-token'," + mGson.toJson(tokenJson) + ");" + "window.localStorage.setItem('user'," + mGson.toJson(userJson) + ")";
        String js2 = "javascript:" +
                "(function(){ " +
                "var localStorage = window.localStorage;" +
                "localStorage.setItem('access-token'," + mGson.toJson(tokenJson) + ");" +
                "localStorage.setItem('user'," + mGson.toJson(userJson) + ")})()";
        // KitKat and later run the script in the current page through evaluateJavascript. Older
        // versions load it as a javascript: URL and reload once, guarded by mReloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAgentWeb.getWebCreator().getWebView().evaluateJavascript(js1, null);
        } else {
            mAgentWeb.getWebCreator().getWebView().loadUrl(js2);
            if (!mReloaded) {
                mReloaded = true;
                mAgentWeb.getWebCreator().getWebView().reload();
            }
        }
    }

    @Override
    @JavascriptInterface
    public String getToken() {

        // Returns the stored "token" value, or an empty string when none is saved.
        return PApp.getInstance().getAppConfig().getString("token", "");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_agent_web;
    }
}
