/*
 * A string helper that treats null, empty and all-whitespace strings as empty.
 */
package com.dramevo.papabear.module.bll.receiver.helper;

/**
 * 推送消息辅助工具
 */
public class ExampleUtil {

    /**
     * 为空, 空串或全空白
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
