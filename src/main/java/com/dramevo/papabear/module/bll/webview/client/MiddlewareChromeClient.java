package com.dramevo.papabear.module.bll.webview.client;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * AgentWeb 的 WebChromeClient 中间件：不改动，交给下一个 client
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
}
