/*
 * Accessor pair for the dayOfWeeks link list, reached through casts by WeekFlagsRealmProxy's
 * static helpers.
 */
package io.realm;

import com.dramevo.papabear.module.bll.alarm.week.DayOfWeek;

public interface WeekFlagsRealmProxyInterface {

    RealmList<DayOfWeek> realmGet$dayOfWeeks();

    void realmSet$dayOfWeeks(RealmList<DayOfWeek> realmList);


}
