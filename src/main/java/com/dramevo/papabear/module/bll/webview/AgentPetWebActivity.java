package com.dramevo.papabear.module.bll.webview;

/**
 * 宠物页：与 AgentWebActivity 相同的 AgentWeb 页面（"url"、"title"），js 对象同为 xbb
 */
public class AgentPetWebActivity extends AgentWebActivity {
}
