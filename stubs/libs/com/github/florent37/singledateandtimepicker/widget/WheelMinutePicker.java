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
 * Minutes as two-digit labels "00" to "59", in steps of a given size.
 */
public class WheelMinutePicker extends WheelPicker<String> {
    private int stepSize = 1;

    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateData();
    }

    @Override
    protected List<String> generateData() {
        List<String> minutes = new ArrayList<>();
        // the super constructor asks before stepSize is set
        for (int minute = 0; minute < 60; minute += Math.max(1, stepSize)) {
            minutes.add(String.format(Locale.US, "%1$02d", minute));
        }
        return minutes;
    }

    public void setStepSizeMinutes(int stepSize) {
        this.stepSize = stepSize;
        updateData();
    }

    /** Shows the step at or before a minute. */
    public void setDefaultMinute(int minute) {
        int step = Math.max(1, stepSize);
        setDefault(String.format(Locale.US, "%1$02d", minute / step * step));
    }

    public int getCurrentMinute() {
        String minute = getCurrentItem();
        return minute == null ? 0 : Integer.parseInt(minute);
    }
}
