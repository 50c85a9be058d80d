package com.lannotix.callback;

import android.view.View;

/**
 * Receives the calendar view that was clicked.
 */
public interface CalenderCallBack {

    /**
     * Callback for the click of the Calender
     */
    void onCalendarClick(View view);
}
