// Stand-in part of AgentWeb: the last WebChromeClient of the chain (progress bar, title, geolocation
// asked through the PermissionInterceptor), handing on to the caller's WebChromeClient.
package com.just.agentweb;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class DefaultChromeClient extends WebChromeClient {
    private final WebChromeClient client;
    private final PermissionInterceptor interceptor;
    private final ProgressBar bar;

    DefaultChromeClient(WebChromeClient client, PermissionInterceptor interceptor, ProgressBar bar) {
        this.client = client;
        this.interceptor = interceptor;
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (bar != null) {
            bar.setProgress(newProgress);
            bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
        if (client != null) client.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) client.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return client != null ? client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Location is granted here whenever the interceptor does not return true, with no check of
        // the app's location permissions, while AgentWeb checks and requests those runtime
        // permissions first.
        boolean intercepted = interceptor != null && interceptor.intercept(origin,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, "location");
        callback.invoke(origin, !intercepted, false);
    }
}
