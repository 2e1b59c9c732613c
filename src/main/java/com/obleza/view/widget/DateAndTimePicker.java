/*
 * Adds a seconds wheel to the library's single-wheel date and time picker. Reflection, resolved
 * once when the class loads, reaches the parent's private pickers list, init routine and min/max
 * check. Construction finds the seconds wheel in the inflated layout, applies styled attributes,
 * appends the wheel to the parent's list and then runs the parent's init. Dates read back carry
 * the wheel's second. Listeners hear changes from two sources, a relay listener on the parent and
 * a hook on the seconds wheel, and both end in one formatting-and-dispatch step.
 */
package com.obleza.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;
import com.obleza.Norsarix.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateAndTimePicker extends SingleDateAndTimePicker{

    /**
     * Set in the static block; if any of the three lookups fails, the class fails to initialize
     * with the wrapped exception.
     */
    static final Field pickersField;
    static final Method initMethod;
    static final Method checkMinMaxDateMethod;

    static {
        try {
            pickersField = SingleDateAndTimePicker.class.getDeclaredField("pickers");
            pickersField.setAccessible(true);
            initMethod = SingleDateAndTimePicker.class.getDeclaredMethod("init", Context.class, AttributeSet.class);
            initMethod.setAccessible(true);
            checkMinMaxDateMethod = SingleDateAndTimePicker.class.getDeclaredMethod("checkMinMaxDate", WheelPicker.class);
            checkMinMaxDateMethod.setAccessible(true);
        } catch (Exception e) {
            throw new RuntimeException("Unable to access private members of SingleDateAndTimePicker", e);
        }
    }
    /**
     * Text passed to listeners: abbreviated weekday, day of month and abbreviated month, then
     * hour, minute and second; the 12-hour form adds an AM/PM marker.
     */
    private static final CharSequence FORMAT_24_HOUR = "EEE d MMM H:mm:ss";
    private static final CharSequence FORMAT_12_HOUR = "EEE d MMM h:mm:ss a";
    private List<OnDateChangedListener> listeners = new ArrayList<>();

    /**
     * Hooked into the parent only while at least one external listener is stored; it discards the
     * parent's text and date and rebuilds both, with seconds, through updateListener.
     */
    private final OnDateChangedListener privateListener = new OnDateChangedListener() {
        @Override
        public void onDateChanged(String displayed, Date date) {
            updateListener();
        }
    };

    private final WheelSecondPicker secondsPicker;
    private boolean displaySeconds = true;


    public DateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before init runs, because init's attribute step calls methods on this
        // wheel.
        secondsPicker = findViewById(R.id.secondsPicker);
        init(context, attrs);
    }

    public DateAndTimePicker(Context context) {
        this(context, null);
    }

    public DateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setStepSizeSeconds(int size) {
        secondsPicker.setStepSizeSeconds(size);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach replaces the wheel's listener. A change of second notifies every stored
        // listener with the full date, then reruns the parent's min/max check on this wheel.
        secondsPicker.setOnSecondChangedListener(new WheelSecondPicker.OnSecondChangedListener() {
            @Override
            public void onSecondChanged(WheelSecondPicker picker, int second) {
                updateListener();
                checkMinMaxDate(picker);
            }
        });
    }

    @Override
    public Date getDate() {
        // Copies the parent's date and overwrites only its second field: a parent date at 10:15:00
        // with the wheel on 42 gives 10:15:42, and the parent's milliseconds are kept.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(super.getDate());
        calendar.set(Calendar.SECOND, secondsPicker.getCurrentSecond());
        return calendar.getTime();
    }

    public void setDisplaySeconds(boolean enabled) {
        displaySeconds = enabled;
        secondsPicker.setVisibility(enabled ? VISIBLE : GONE);
    }

    private void init(Context context, AttributeSet attrs) {
        // The display-seconds flag defaults to true and the step size to 1.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.obleza.norsarix.R.styleable.DateAndTimePicker, 0, 0);
        try {
            setDisplaySeconds(a.getBoolean(R.styleable.DateAndTimePicker_displaySeconds, true));
            setStepSizeSeconds(a.getInteger(R.styleable.DateAndTimePicker_stepSizeSeconds, 1));
        } finally {
            a.recycle();
        }

        try {
            // The wheel is appended to the parent's pickers list before the parent's init is
            // invoked, so it is already among the wheels that init sees.
            List pickers = (List) pickersField.get(this);
            pickers.add(secondsPicker);

            initMethod.invoke(this, context, attrs);
        } catch (IllegalAccessException | InvocationTargetException e) {

        }
    }

    @Override
    public void addOnDateChangedListener(OnDateChangedListener listener) {
        // The first listener also hooks the relay into the parent. Adding the same listener twice
        // stores it twice, and it is then called twice per change.
        if (listeners.isEmpty()) {
            super.addOnDateChangedListener(privateListener);
        }
        listeners.add(listener);
    }

    @Override
    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
        // Removing the last stored listener unhooks the relay, so the parent stops calling back
        // until a listener is added again.
        if (listeners.isEmpty()) {
            super.removeOnDateChangedListener(privateListener);
        }
    }

    private void updateListener() {
        final Date date = getDate();
        final String displayed = DateFormat.format(isAmPm() ? FORMAT_12_HOUR : FORMAT_24_HOUR, date).toString();
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, date);
        }
    }

    private void checkMinMaxDate(WheelPicker picker) {
        try {
            // Reflective access or invocation failures are printed and not rethrown.
            checkMinMaxDateMethod.invoke(this, picker);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
