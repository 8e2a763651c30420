/*
 * Hooks into the AgentWeb chrome-client middleware chain to log JavaScript alerts and page-load
 * progress, handing each event on to the base class.
 */
package com.dramevo.papabear.module.bll.webview.client;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i("Info","onJsAlert:" + url);
        // Returning the base result keeps the chain's decision on whether the alert was handled.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("Info","onProgressChanged:");
    }
}
