/*
 * Null-tolerant emptiness check for lists.
 */
package com.dramevo.papabear.common.utils;

import java.util.List;

/**
 * 集合工具
 */
public class ArrayUtil {

    /**
     * 为空或无元素
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }
}
