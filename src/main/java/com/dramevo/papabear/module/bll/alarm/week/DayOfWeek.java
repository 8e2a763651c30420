/*
 * Stores one weekday as a Realm object, built from a Calendar, from a raw day number, or left
 * empty. The Calendar constructor reads DAY_OF_WEEK and passes it through a switch before storing
 * it.
 */
package com.dramevo.papabear.module.bll.alarm.week;

import com.dramevo.papabear.module.bll.alarm.enums.WeekAnno;

import io.realm.RealmObject;

import java.util.Calendar;

public class DayOfWeek extends RealmObject {
    @WeekAnno
    private int whatDay;

    /**
     * Realm needs this no-argument constructor to create instances; whatDay then stays 0 until it
     * is set.
     */
    public DayOfWeek() {
    }

    public DayOfWeek(Calendar calendar) {
        setWhatDay(createWeekDate(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    public DayOfWeek(int dayOfWeek) {
        setWhatDay(dayOfWeek);
    }

    @WeekAnno
    public int getWhatDay() {
        return whatDay;
    }

    public void setWhatDay(@WeekAnno int whatDay) {
        this.whatDay = whatDay;
    }

    /**
     * Maps a Calendar day-of-week value onto a WeekAnno value.
     */
    @WeekAnno
    private int createWeekDate(int dayOfWeek) {
        // Sunday gives 1 and Saturday 7, the same as Calendar's own numbering; any other input
        // falls to the default and yields 6.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return 2;
            case Calendar.TUESDAY:
                return 3;
            case Calendar.WEDNESDAY:
                return 4;
            case Calendar.THURSDAY:
                return 5;
            case Calendar.FRIDAY:
                return 6;
            case Calendar.SATURDAY:
                return 7;
            case Calendar.SUNDAY:
                return 1;
            default:
                return 6;
        }
    }
}
