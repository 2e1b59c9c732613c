/*
 * Stand-in for a wheel of florent37's SingleDateAndTimePicker library (JitPack only, served by no
 * registry here): written from the app's callers, not from the library's source.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Days (each the midnight that starts it), a year either side of a centre day.
 */
public class WheelDayPicker extends WheelPicker<Date> {
    private static final int DAYS_EACH_SIDE = 366;
    private final SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
    private Date centre;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Override
    protected List<Date> generateData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(centre != null ? centre : new Date()));
        calendar.add(Calendar.DAY_OF_MONTH, -DAYS_EACH_SIDE);
        List<Date> days = new ArrayList<>();
        for (int i = 0; i <= 2 * DAYS_EACH_SIDE; i++) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    protected String format(Date value) {
        return (format == null ? new SimpleDateFormat("EEE d MMM", Locale.getDefault()) : format).format(value);
    }

    /** Shows the day of a date, moving the offered range when the day lies outside it. */
    public void setDefaultDay(Date date) {
        Date day = startOfDay(date);
        if (!getData().contains(day)) {
            centre = day;
            updateData();
        }
        setDefault(day);
    }
}
