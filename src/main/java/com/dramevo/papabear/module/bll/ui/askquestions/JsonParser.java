/*
 * Turns iFlytek JSON result strings into plain text. One method joins dictation words and the
 * other reads a single field of a translation result.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析语音识别返回的JSON
 */
public class JsonParser {

    /**
     * 听写结果 {"ws":[{"cw":[{"w":"..."}]}]}: 依次取每个词的第一个候选
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        // A malformed string, missing key or empty candidate list ends the loop early, and the
        // words collected so far are returned.
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Example: ws [{cw:[{w:"你"}]},{cw:[{w:"好"}]}] gives "你好".
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 翻译结果 {"trans_result":{"src":"...","dst":"..."}}: 取 key ("src" 原文, "dst" 译文), 没有时为空
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject trans = new JSONObject(json).optJSONObject("trans_result");
            // Both an absent trans_result and an absent key return null rather than an empty
            // string.
            return trans == null ? null : trans.optString(key, null);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
