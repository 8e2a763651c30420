/*
 * Copies matching fields from one object to another by round-tripping through fastjson.
 */
package com.dramevo.papabear.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Bean属性复制
 */
public class BeanUtil {

    /**
     * 把source中与target同名的属性复制到target (经fastjson转换, 类型不同也可复制)
     */
    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        // The source must serialize to a JSON object; an array or a scalar makes this cast fail. A
        // target-type instance is then built from the JSON, so differing field types are
        // converted, for example a string "3" into an int field.
        JSONObject json = (JSONObject) JSON.toJSON(source);
        Object copy = json.toJavaObject(target.getClass());
        // Walks the target's class and its superclasses. Only non-static fields whose name is a
        // JSON key are overwritten; all other fields keep their values.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !json.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, field.get(copy));
                } catch (IllegalAccessException e) {
                    LogUtil.e("复制属性失败:", field.getName());
                }
            }
        }
    }
}
