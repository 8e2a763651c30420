/*
 * Getter and setter contract for WeekRule's week link field.
 */
package io.realm;

import com.dramevo.papabear.module.bll.alarm.week.WeekFlags;

public interface WeekRuleRealmProxyInterface {
    WeekFlags realmGet$week();

    void realmSet$week(WeekFlags weekFlags);
}
