package com.dramevo.papabear.module.bll.webview.client;

import android.app.Activity;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * AgentWeb 的界面控制：提示与选择框用默认样式
 */
public class UIController extends AgentWebUIControllerImplBase {

    public UIController(Activity activity) {
        super();
    }
}
