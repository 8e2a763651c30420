// Stand-in for CalendarView (com.haibin.calendarview): a month grid drawn on a canvas. Days with a
// scheme are marked with their colour and text; a tap selects a day; scrollToPre/Next change month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A single View that draws one month grid itself, unlike the library's CalendarView, which is a
 * FrameLayout holding a swipeable month pager and a week bar; here the month changes only through
 * scrollToPre and scrollToNext.
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    public interface OnDateChangeListener {
        void onDateChange(Calendar calendar);

        void onYearChange(int year);
    }

    private final int curYear, curMonth, curDay;
    private int year, month, selectedDay;
    private final List<Calendar> schemes = new ArrayList<>();
    private OnDateSelectedListener selectedListener;
    private OnDateChangeListener changeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = year = now.get(java.util.Calendar.YEAR);
        curMonth = month = now.get(java.util.Calendar.MONTH) + 1;
        curDay = selectedDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** The new listener hears the selected date at once (the screen loads that month's data from it). */
    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.changeListener = listener;
        if (listener != null) listener.onDateChange(day(selectedDay));
    }

    public void setSchemeDate(List<Calendar> list) {
        schemes.clear();
        if (list != null) schemes.addAll(list);
        invalidate();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int step) {
        int oldYear = year;
        month += step;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        selectedDay = 1;
        invalidate();
        if (changeListener != null) {
            if (year != oldYear) changeListener.onYearChange(year);
            changeListener.onDateChange(day(1));
        }
    }

    private Calendar day(int d) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(d);
        return c;
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (6 * 48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 6f;
        paint.setTextSize(ch / 3);
        int first = firstWeekday();
        for (int d = 1; d <= daysInMonth(); d++) {
            int cell = first + d - 1;
            float cx = (cell % 7 + 0.5f) * cw, cy = (cell / 7 + 0.5f) * ch;
            Calendar scheme = schemeOf(d);
            if (scheme != null) {
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, Math.min(cw, ch) / 2.5f, paint);
            }
            paint.setColor(d == selectedDay ? Color.RED : (scheme != null ? Color.WHITE : Color.BLACK));
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            if (scheme != null && scheme.getScheme() != null) {
                paint.setTextSize(ch / 5);
                canvas.drawText(scheme.getScheme(), cx, cy + ch / 4, paint);
                paint.setTextSize(ch / 3);
            }
        }
    }

    private Calendar schemeOf(int d) {
        for (Calendar c : schemes) {
            if (c.sameDay(year, month, d)) return c;
        }
        return null;
    }

    /**
     * Every ACTION_UP counts as a tap on the cell under it, and a horizontal swipe never turns the
     * month, unlike the library, whose pager changes month on a swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 6f));
            int d = row * 7 + col - firstWeekday() + 1;
            if (d >= 1 && d <= daysInMonth()) {
                selectedDay = d;
                invalidate();
                if (selectedListener != null) selectedListener.onDateSelected(day(d));
            }
        }
        return true;
    }
}
