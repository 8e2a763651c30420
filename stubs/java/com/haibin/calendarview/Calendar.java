// Stand-in for CalendarView's (com.haibin.calendarview) Calendar bean: a day, with an optional
// scheme mark (text and colour). Month is 1-based.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Equality here is Object identity, unlike the library's Calendar, whose equals matches two days
 * on year, month and day.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    boolean sameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }
}
