// Stand-in for AgentWeb 4.x (com.just.agentweb): a builder that puts an android.webkit.WebView into
// the given parent and hands loading, JS objects and lifecycle on to it.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {DEFAULT_CHECK, STRICT_CHECK}

    private final WebView webView;
    private final AgentBuilder b;

    private AgentWeb(AgentBuilder b) {
        this.b = b;
        Activity activity = b.activity;
        webView = new WebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar bar = null;
        if (b.indicatorHeight > 0) {
            bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            float density = activity.getResources().getDisplayMetrics().density;
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (b.indicatorHeight * density)));
        }
        View error = null;
        if (b.errorLayout > 0) {
            error = activity.getLayoutInflater().inflate(b.errorLayout, frame, false);
            error.setVisibility(View.GONE);
            View click = b.errorClickId == -1 ? error : error.findViewById(b.errorClickId);
            final View errorView = error;
            if (click != null) {
                click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorView.setVisibility(View.GONE);
                        webView.reload();
                    }
                });
            }
            frame.addView(error);
        }
        if (b.parent != null) {
            if (b.lp != null) {
                b.parent.addView(frame, b.index, b.lp);
            } else {
                b.parent.addView(frame, b.index);
            }
        }
        WebViewClient client = new DefaultWebClient(b.webViewClient, b.otherPageWays, b.interceptUnknownUrl, error);
        if (b.middleClient != null) {
            b.middleClient.setDelegate(client);
            client = b.middleClient;
        }
        webView.setWebViewClient(client);
        WebChromeClient chrome = new DefaultChromeClient(b.webChromeClient, b.permissionInterceptor, bar);
        if (b.middleChrome != null) {
            b.middleChrome.setDelegate(chrome);
            chrome = b.middleChrome;
        }
        webView.setWebChromeClient(chrome);
        if (b.settings == null) {
            b.settings = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        if (b.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Applies the settings; go(url) then loads the page. */
    public AgentWeb ready() {
        b.settings.toSetting(webView);
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object o) {
            webView.addJavascriptInterface(o, name);
            return this;
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams lp;
        private int indicatorHeight;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private PermissionInterceptor permissionInterceptor;
        private int errorLayout = -1;
        private int errorClickId = -1;
        private MiddlewareWebChromeBase middleChrome;
        private MiddlewareWebClientBase middleClient;
        private DefaultWebClient.OpenOtherPageWays otherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.index = index;
            this.lp = lp;
            return this;
        }

        /**
         * The color argument is ignored here, so the bar keeps the platform's horizontal progress
         * style, while AgentWeb tints its indicator with this color.
         */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorHeight = heightDp;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        /**
         * The chosen security type has no effect in this stub, unlike in AgentWeb.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            controller.context = activity;
            return this;
        }

        /** clickId -1: a click anywhere on the error view reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            this.middleChrome = chrome;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            this.middleClient = client;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.otherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
