/*
 * Source-retained int constants for the alarm mode: arouse is 0, sleep is 1.
 */
package com.dramevo.papabear.module.bll.alarm.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 闹钟模式枚举
 */

@Retention(RetentionPolicy.SOURCE)
public @interface AlarmMode {
    int AROUSE = 0;//唤醒模式
    int SLEEP = 1;//睡眠模式
}
