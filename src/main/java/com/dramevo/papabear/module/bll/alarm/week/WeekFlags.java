/*
 * Set of ringing days kept as a Realm list of DayOfWeek entries: the two preset methods replace
 * the whole list, and contains scans it for one day value. WeekRule calls contains with
 * Calendar.DAY_OF_WEEK values.
 */
package com.dramevo.papabear.module.bll.alarm.week;

import com.dramevo.papabear.module.bll.alarm.enums.WeekAnno;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.WeekFlagsRealmProxyInterface;

/**
 * 一周中响铃的日子(WeekAnno 值, 与 Calendar.DAY_OF_WEEK 相同)
 */
public class WeekFlags extends RealmObject implements WeekFlagsRealmProxyInterface {
    private RealmList<DayOfWeek> dayOfWeeks;

    public WeekFlags() {
    }

    /**
     * 工作日: 周一到周五
     */
    public void setWeekdayFlag() {
        // Builds a new list instead of adding to the old one, so calling this after setWeekendFlag
        // leaves only Monday to Friday.
        RealmList<DayOfWeek> days = new RealmList<>();
        days.add(new DayOfWeek(WeekAnno.MONDAY));
        days.add(new DayOfWeek(WeekAnno.TUESDAY));
        days.add(new DayOfWeek(WeekAnno.WEDNESDAY));
        days.add(new DayOfWeek(WeekAnno.THURSDAY));
        days.add(new DayOfWeek(WeekAnno.FRIDAY));
        realmSet$dayOfWeeks(days);
    }

    /**
     * 周末: 周六, 周日
     */
    public void setWeekendFlag() {
        RealmList<DayOfWeek> days = new RealmList<>();
        days.add(new DayOfWeek(WeekAnno.SATURDAY));
        days.add(new DayOfWeek(WeekAnno.SUNDAY));
        realmSet$dayOfWeeks(days);
    }

    /**
     * 该日(WeekAnno 值)是否响铃
     */
    public boolean contains(@WeekAnno int whatDay) {
        // Linear scan; a null or empty list gives false, and duplicate entries do no harm.
        RealmList<DayOfWeek> days = realmGet$dayOfWeeks();
        if (days == null) {
            return false;
        }
        for (DayOfWeek day : days) {
            if (day.getWhatDay() == whatDay) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RealmList<DayOfWeek> realmGet$dayOfWeeks() {
        return dayOfWeeks;
    }

    @Override
    public void realmSet$dayOfWeeks(RealmList<DayOfWeek> realmList) {
        this.dayOfWeeks = realmList;
    }
}
