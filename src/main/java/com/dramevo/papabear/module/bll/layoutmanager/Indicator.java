/*
 * Evens out TabLayout tabs by reaching the private tab strip through reflection. Each tab then
 * gets equal weight plus left and right margins converted from dp to pixels. If no strip field can
 * be read, nothing changes.
 */
package com.dramevo.papabear.module.bll.layoutmanager;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * description： 调整TabLayout下划线宽度：给每个tab左右加上外边距（dp）
 */
public class Indicator {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = null;
        // The two field names are tried in order, and the first one that exists and can be read is
        // used.
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                tabStrip = (LinearLayout) field.get(tabs);
                break;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // try the next field name
            }
        }
        if (tabStrip == null) {
            return;
        }
        // The value is converted with the system display metrics and then truncated. For example,
        // 10dp at density 2.75 is 27.5, which becomes 27px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly, whatever each tab holds. Padding is
            // cleared so that the margins alone set the gap around each tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
