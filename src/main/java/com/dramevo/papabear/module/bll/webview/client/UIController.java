/*
 * Extends AgentWeb's stock UI controller so that messages shown to the user are also logged, while
 * item-selection prompts keep the base behaviour.
 */
package com.dramevo.papabear.module.bll.webview.client;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;
    /**
     * Stores the activity this controller is built for.
     */
    public UIController(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        // TAG is inherited, since this class declares none.
        Log.i(TAG,"message:" + message);
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] ways, Handler.Callback callback) {
        super.onSelectItemsPrompt(view, url, ways,callback);
    }
}
