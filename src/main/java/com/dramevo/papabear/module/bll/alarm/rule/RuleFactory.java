/*
 * Maps an AlarmRepeat value to a repeat rule. Once and everyday each get their own rule class.
 * Weekday, weekend and every other value get a WeekRule whose enforcement parameter is either a
 * preset WeekFlags or the caller's ruleEnforce.
 */
package com.dramevo.papabear.module.bll.alarm.rule;

import com.dramevo.papabear.module.bll.alarm.enums.AlarmRepeat;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;
import com.dramevo.papabear.module.bll.alarm.week.WeekFlags;

/**
 * 规则工厂
 */

public class RuleFactory {
    /**
     * 创建重复规则
     *
     * @param repeat      @AlarmRepeat 自定义/周末/周内/每天/单次
     * @param ruleEnforce 自定义模式下使用的规则参数
     * @return 规则对象
     */
    public static IRule create(@AlarmRepeat int repeat, Object ruleEnforce) {
        IRule rule;
        switch (repeat) {
            case AlarmRepeat.ONCE://单次
                // ruleEnforce is ignored for once and everyday rules.
                rule = new OnceRule();
                break;
            case AlarmRepeat.EVERYDAY://每天
                rule = new EverydayRule();
                break;
            case AlarmRepeat.WEEKDAY://工作日
                rule = new WeekRule();
                // Each call builds a new WeekFlags, so the returned rules never share one flags
                // object.
                WeekFlags weekFlags = new WeekFlags();
                weekFlags.setWeekdayFlag();
                rule.setRuleEnforce(weekFlags);
                break;
            case AlarmRepeat.WEEKEND://周末
                rule = new WeekRule();
                WeekFlags weekendFlags = new WeekFlags();
                weekendFlags.setWeekendFlag();
                rule.setRuleEnforce(weekendFlags);
                break;
            // CUSTOME and any unknown value, for example 7, pass ruleEnforce through as given,
            // even when it is null.
            default://自定义
                rule = new WeekRule();
                rule.setRuleEnforce(ruleEnforce);
                break;
        }
        return rule;
    }
}
