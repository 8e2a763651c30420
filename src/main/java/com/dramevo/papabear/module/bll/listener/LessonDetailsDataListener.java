/*
 * Callback that reports a data change as a string key and a string value.
 */
package com.dramevo.papabear.module.bll.listener;

/**
 * 课程详情 数据更新 监听
 *
 *
 */

public interface LessonDetailsDataListener {
    void onDataChange(String key, String value);
}
