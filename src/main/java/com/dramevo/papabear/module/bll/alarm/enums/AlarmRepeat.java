package com.dramevo.papabear.module.bll.alarm.enums;

/**
 * 闹钟重复枚举
 */
public @interface AlarmRepeat {
    int ONCE = 0;//单次闹钟
    int EVERYDAY = 1;//每天闹钟
    /**
     * RuleFactory treats this and any unlisted value as custom.
     */
    int CUSTOME = 2;//自定义闹钟
    int WEEKDAY = 3;//工作日闹钟
    int WEEKEND = 4;//周末日闹钟
}
