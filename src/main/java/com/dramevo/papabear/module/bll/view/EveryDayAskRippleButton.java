/*
 * A press-to-talk button for the daily question page that only forwards its two constructors to
 * RippleButton, so every touch rule and listener comes from that class.
 */
package com.dramevo.papabear.module.bll.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * description： 每日一问页面的按住说话按钮，行为与问熊爸爸页面的 RippleButton 相同
 */
public class EveryDayAskRippleButton extends RippleButton {

    public EveryDayAskRippleButton(Context context) {
        super(context);
    }

    public EveryDayAskRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
