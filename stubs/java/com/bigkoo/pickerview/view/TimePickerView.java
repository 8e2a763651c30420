// Stand-in for Android-PickerView's TimePickerView: a bottom dialog with one NumberPicker per shown
// column (year, month, day, hour, minute, second) inside the custom layout's "timepicker" group (or the
// default layout's row), kept in the start/end range; returnData() reports the chosen Date. The lunar
// flag is kept; dates stay solar.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private boolean lunar;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.b = builder;
        View view;
        ViewGroup group;
        if (b.layoutRes != 0) {
            view = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
            int id = b.context.getResources().getIdentifier("timepicker", "id", b.context.getPackageName());
            group = id != 0 ? (ViewGroup) view.findViewById(id) : null;
        } else {
            view = defaultLayout();
            group = wheels;
        }
        Calendar start = b.startDate, end = b.endDate;
        Calendar sel = b.date != null ? b.date : Calendar.getInstance();
        if (group != null) {
            group.removeAllViews();
            for (int i = 0; i < 6; i++) {
                if (b.type == null || b.type.length <= i || !b.type[i]) continue;
                NumberPicker p = new NumberPicker(b.context);
                int min = i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : (i == 2 ? 1 : 0);
                // The month and day columns ignore the start/end range, and the day column always
                // runs 1 to 31. The library narrows them to the range and to the month's length.
                // Here returnData clamps afterwards instead, so day 31 with February 2023 picked
                // gives the 28th.
                int max = i == 0 ? (end != null ? end.get(Calendar.YEAR) : 2100) : new int[]{0, 11, 31, 23, 59, 59}[i];
                p.setMinValue(min);
                p.setMaxValue(max);
                p.setValue(Math.max(min, Math.min(max, sel.get(FIELDS[i]))));
                if (i == 1) {
                    String[] names = new String[12];
                    for (int m = 0; m < 12; m++) names[m] = String.valueOf(m + 1);
                    p.setDisplayedValues(names);
                }
                pickers[i] = p;
                group.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        if (b.customListener != null) b.customListener.customLayout(view);
        setContent(view);
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
    }

    /** Reports the chosen date (clamped to the range) to the OnTimeSelectListener. */
    @Override
    public void returnData() {
        Calendar c = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        int day = pickers[2] != null ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue());
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (b.startDate != null && c.before(b.startDate)) c = (Calendar) b.startDate.clone();
        if (b.endDate != null && c.after(b.endDate)) c = (Calendar) b.endDate.clone();
        if (b.listener != null) b.listener.onTimeSelect(c.getTime(), content);
    }
}
