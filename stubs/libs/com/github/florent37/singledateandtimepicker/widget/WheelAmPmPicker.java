/*
 * Stand-in for a wheel of florent37's SingleDateAndTimePicker library (JitPack only, served by no
 * registry here): written from the app's callers, not from the library's source.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.List;

/**
 * The AM and PM markers of the default locale.
 */
public class WheelAmPmPicker extends WheelPicker<String> {

    public WheelAmPmPicker(Context context) {
        this(context, null);
    }

    public WheelAmPmPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<String> generateData() {
        return Arrays.asList(DateFormatSymbols.getInstance().getAmPmStrings());
    }

    public boolean isPm() {
        return getCurrentItemPosition() == 1;
    }

    public void setPm(boolean pm) {
        setDefault(getData().get(pm ? 1 : 0));
    }
}
