// Stand-in for AgentWeb's DefaultWebClient: the last WebViewClient of the chain. It asks the
// caller's client first, keeps http(s) in the WebView and does not leave for other apps' schemes.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {DERECT, ASK, DISALLOW}

    private final WebViewClient client;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;
    private final View errorView;

    DefaultWebClient(WebViewClient client, OpenOtherPageWays ways, boolean interceptUnknownUrl, View errorView) {
        this.client = client;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.errorView = errorView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (client != null && client.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // For other schemes, AgentWeb opens a matching app directly under DERECT or after asking
        // under ASK. Here, ASK and DERECT return false unless interceptUnknownUrl is set, so the
        // WebView itself tries to load the URL.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") || url.startsWith("about:")) {
            return false;
        }
        // other schemes: not opened in the WebView; other apps are not started here
        return interceptUnknownUrl || ways == OpenOtherPageWays.DISALLOW;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, String.valueOf(request.getUrl()));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return client != null ? client.shouldInterceptRequest(view, request) : null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (client != null) client.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (errorView != null) errorView.setVisibility(View.VISIBLE);
        if (client != null) client.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (errorView != null && request.isForMainFrame()) errorView.setVisibility(View.VISIBLE);
        if (client != null) client.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (client != null) client.onReceivedHttpError(view, request, errorResponse);
    }
}
