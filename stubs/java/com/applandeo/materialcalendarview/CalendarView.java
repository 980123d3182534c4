/*
 * Puts the platform CalendarView inside a FrameLayout, unlike the library, which draws its own
 * month grid; a day reaches OnDayClickListener only when the selected date changes.
 */
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.util.Calendar;

/**
 * Stand-in for the applandeo Material-Calendar-View library's CalendarView: a FrameLayout holding
 * the platform android.widget.CalendarView (child 0). A date change on it reaches the
 * OnDayClickListener as an EventDay.
 */
public class CalendarView extends FrameLayout implements android.widget.CalendarView.OnDateChangeListener {

    private final android.widget.CalendarView calendar;
    private OnDayClickListener onDayClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        calendar.setOnDateChangeListener(this);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDate(Calendar date) {
        calendar.setDate(date.getTimeInMillis());
    }

    public void setMinimumDate(Calendar date) {
        calendar.setMinDate(date.getTimeInMillis());
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    @Override
    public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
        if (onDayClickListener == null) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, dayOfMonth);
        onDayClickListener.onDayClick(new EventDay(day));
    }
}
