/*
 * Checks text against two anchored patterns: an 11-digit mobile number starting with 1 whose
 * second digit is 3-9, and text made only of characters U+4E00 to U+9FA5. Null or empty input
 * returns false before any matching.
 */
package com.dramevo.papabear.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {
    /**
     * 手机号: 1开头的11位数字, 第二位3-9
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /**
     * 全部为汉字
     */
    private static final String REGEX_ZH = "^[\\u4e00-\\u9fa5]+$";

    public static boolean isMobileExact(CharSequence input) {
        // Pattern.matches must match the whole input, so "13812345678" passes while "12812345678"
        // fails.
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isZh(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_ZH, input);
    }
}
