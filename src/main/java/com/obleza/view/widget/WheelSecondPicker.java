/*
 * Wheel of seconds built on the library's WheelPicker. generateData supplies two-digit labels from
 * 00 up to 59 in steps of stepSize, and each change of the step rebuilds them through updateData.
 * A selection parses the chosen label back to an int and reports it to the listener, if one is
 * set.
 */
package com.obleza.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.florent37.singledateandtimepicker.widget.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Seconds wheel in the style of the library's minutes wheel: two-digit labels "00" to "59" in
 * steps of a given size.
 */
public class WheelSecondPicker extends WheelPicker<String> {

    public interface OnSecondChangedListener {
        void onSecondChanged(WheelSecondPicker picker, int second);
    }

    /**
     * Read by generateData, where a value below 1 counts as 1. A step of 15 gives 00, 15, 30 and
     * 45.
     */
    private int stepSize = 1;
    private OnSecondChangedListener onSecondChangedListener;

    public WheelSecondPicker(Context context) {
        this(context, null);
    }

    public WheelSecondPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The data is built again here, now that this class's fields are initialized.
        updateData();
    }

    @Override
    protected List<String> generateData() {
        List<String> seconds = new ArrayList<>();
        // the super constructor asks before stepSize is set
        for (int second = 0; second < 60; second += Math.max(1, stepSize)) {
            // With Locale.US the digits stay ASCII, so Integer.parseInt in getCurrentSecond can
            // read the label back.
            seconds.add(String.format(Locale.US, "%1$02d", second));
        }
        return seconds;
    }

    @Override
    protected void onItemSelected(int position, String value) {
        if (onSecondChangedListener != null) {
            onSecondChangedListener.onSecondChanged(this, getCurrentSecond());
        }
    }

    public void setStepSizeSeconds(int stepSize) {
        this.stepSize = stepSize;
        updateData();
    }

    public void setOnSecondChangedListener(OnSecondChangedListener listener) {
        this.onSecondChangedListener = listener;
    }

    public int getCurrentSecond() {
        String second = getCurrentItem();
        // With no current item the second reads as 0.
        return second == null ? 0 : Integer.parseInt(second);
    }
}
