package com.applandeo.materialcalendarview;

import java.util.Calendar;

/**
 * Stand-in for the applandeo Material-Calendar-View library's clicked day.
 */
public class EventDay {

    private final Calendar calendar;

    public EventDay(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
