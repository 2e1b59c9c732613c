/*
 * Stand-in for SingleDateAndTimePicker of florent37's library (JitPack only, served by no registry
 * here): written from the app's callers, not from the library's source. Day, hour, minute and
 * AM/PM wheels that together show and pick one date. Like the library, it inflates the layout
 * "single_day_picker", which the app's resources define (the app's version adds a seconds wheel);
 * it keeps the private members the app's DateAndTimePicker reaches by reflection: the list
 * "pickers", init(Context, AttributeSet) and checkMinMaxDate(WheelPicker).
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.florent37.singledateandtimepicker.widget.WheelAmPmPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;
import com.obleza.norsarix.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private static final CharSequence FORMAT_24_HOUR = "EEE d MMM H:mm";
    private static final CharSequence FORMAT_12_HOUR = "EEE d MMM h:mm a";

    private final WheelDayPicker daysPicker;
    private final WheelHourPicker hoursPicker;
    private final WheelMinutePicker minutesPicker;
    private final WheelAmPmPicker amPmPicker;
    private final List<WheelPicker> pickers = new ArrayList<>();
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final boolean amPm;

    private final WheelPicker.OnItemSelectedListener wheelListener = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker picker, Object data, int position) {
            checkMinMaxDate(picker);
            Date date = getDate();
            String displayed = DateFormat.format(isAmPm() ? FORMAT_12_HOUR : FORMAT_24_HOUR, date).toString();
            for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
                listener.onDateChanged(displayed, date);
            }
        }

        @Override
        public void onCurrentItemOfScroll(WheelPicker picker, int selectedItemPosition) {
        }
    };

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.single_day_picker, this);
        daysPicker = findViewById(R.id.daysPicker);
        hoursPicker = findViewById(R.id.hoursPicker);
        minutesPicker = findViewById(R.id.minutesPicker);
        amPmPicker = findViewById(R.id.amPmPicker);
        amPm = !DateFormat.is24HourFormat(context);
        hoursPicker.setIsAmPm(amPm);
        amPmPicker.setVisibility(amPm ? VISIBLE : GONE);
        pickers.add(daysPicker);
        pickers.add(hoursPicker);
        pickers.add(minutesPicker);
        pickers.add(amPmPicker);
        init(context, attrs);
    }

    /** Wires every wheel in "pickers" (the app adds its own before calling this again). */
    private void init(Context context, AttributeSet attrs) {
        for (WheelPicker picker : pickers) {
            picker.setOnItemSelectedListener(wheelListener);
        }
        setDefaultDate(new Date());
    }

    /** The app sets no minimum or maximum date, so every date the wheels show stands. */
    private void checkMinMaxDate(WheelPicker picker) {
    }

    public boolean isAmPm() {
        return amPm;
    }

    /** Shows a date on the wheels, without telling the listeners. A null date is ignored. */
    public void setDefaultDate(Date date) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        daysPicker.setDefaultDay(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (amPm) {
            hoursPicker.setDefault(String.format(java.util.Locale.US, "%1$02d", hour % 12 == 0 ? 12 : hour % 12));
            amPmPicker.setPm(hour >= 12);
        } else {
            hoursPicker.setDefault(String.format(java.util.Locale.US, "%1$02d", hour));
        }
        minutesPicker.setDefaultMinute(calendar.get(Calendar.MINUTE));
    }

    /** The date the wheels show, to the minute. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(daysPicker.getCurrentItem());
        int hour = hoursPicker.getCurrentHour();
        if (amPm) {
            hour = hour % 12 + (amPmPicker.isPm() ? 12 : 0);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutesPicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }
}
