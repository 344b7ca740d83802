/*
 * Sharing the datepicker package lets outside code call MaterialCalendar's package-private
 * toggleVisibleSelector through one static forwarder.
 */
package com.google.android.material.datepicker;

/** Reaches MaterialCalendar's package-private selector toggle for the app's click handler. */
public final class CalendarAccess {
    public static void toggleVisibleSelector(MaterialCalendar<?> calendar) {
        calendar.toggleVisibleSelector();
    }
}
