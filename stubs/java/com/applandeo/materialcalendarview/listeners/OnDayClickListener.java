package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

/**
 * Stand-in for the applandeo Material-Calendar-View library's day click listener.
 */
public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
