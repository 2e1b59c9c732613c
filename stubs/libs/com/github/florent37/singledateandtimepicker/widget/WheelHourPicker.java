/*
 * Stand-in for a wheel of florent37's SingleDateAndTimePicker library (JitPack only, served by no
 * registry here): written from the app's callers, not from the library's source.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Hours as two-digit labels: "00" to "23", or "01" to "12" in 12-hour mode.
 */
public class WheelHourPicker extends WheelPicker<String> {
    private boolean amPm;

    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<String> generateData() {
        List<String> hours = new ArrayList<>();
        for (int hour = amPm ? 1 : 0; hour <= (amPm ? 12 : 23); hour++) {
            hours.add(String.format(Locale.US, "%1$02d", hour));
        }
        return hours;
    }

    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
        updateData();
    }

    /** The selected hour: 0-23, or 1-12 in 12-hour mode. */
    public int getCurrentHour() {
        String hour = getCurrentItem();
        return hour == null ? 0 : Integer.parseInt(hour);
    }
}
