/*
 * Day-of-week ints, Sunday 1 to Saturday 7, matching java.util.Calendar DAY_OF_WEEK.
 */
package com.dramevo.papabear.module.bll.alarm.enums;

/**
 * 枚举周
 */
public @interface WeekAnno {
    int SUNDAY = 1;
    int MONDAY = 2;
    int TUESDAY = 3;
    int WEDNESDAY = 4;
    int THURSDAY = 5;
    int FRIDAY = 6;
    int SATURDAY = 7;
}
