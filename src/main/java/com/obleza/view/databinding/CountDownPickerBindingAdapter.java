/*
 * Connects CountDownPicker to data binding. One change listener forwards each wheel selection to
 * an optional OnChanged callback and to the two-way binding listener, which then reads the value
 * back through getCountDownDuration.
 */
package com.obleza.view.databinding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.obleza.view.widget.CountDownPicker;

public class CountDownPickerBindingAdapter {
    @InverseBindingAdapter(attribute = "countDownDuration")
    public static Long getCountDownDuration(CountDownPicker view) {
        // The value is in seconds, as CountDownPicker computes it.
        return view.getCountDownDuration();
    }

    /**
     * Either attribute may be absent, so both are null-checked. Each call replaces the picker's
     * previous listener.
     */
    @BindingAdapter(value = {"onDurationChange", "countDownDurationAttrChanged"}, requireAll = false)
    public static void setChangedListener(CountDownPicker view, final CountDownPickerBindingAdapter.OnChanged listener, final InverseBindingListener durationAttrChanged) {
        view.setOnCountDownChangeLister(new CountDownPicker.OnCountDownChangeListener() {
            @Override
            public void onCountDownChange(CountDownPicker picker, long ms) {
                if (listener != null) {
                    listener.onChange(picker, ms);
                }
                if (durationAttrChanged != null) {
                    durationAttrChanged.onChange();
                }
            }
        });
    }

    public interface OnChanged {
        void onChange(CountDownPicker picker, long ms);
    }
}
