/*
 * AgentWeb client middleware that logs every navigation. It opens tel:, sms: and mailto: links
 * through ACTION_VIEW instead of loading them, and passes other URLs on to the next client via
 * super.
 */
package com.dramevo.papabear.module.bll.webview.client;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * AgentWeb 的 WebViewClient 中间件：电话、短信、邮件链接交给系统打开，其余交给下一个 client
 */
public class MiddlewareWebViewClient extends MiddlewareWebClientBase {

    private static final String TAG = "MiddlewareWebViewClient";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(TAG, "shouldOverrideUrlLoading:" + url);
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.i(TAG, "no app for " + url);
            }
            // These links count as handled even when no app can open them, so the WebView never
            // tries to load these schemes.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads share one decision by converting the request to its URL string.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
