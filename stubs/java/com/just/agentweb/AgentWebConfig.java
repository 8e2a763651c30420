// Stand-in for AgentWeb's AgentWebConfig: debug() turns on WebView debugging.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {
    public static boolean DEBUG = false;

    public static void debug() {
        DEBUG = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
