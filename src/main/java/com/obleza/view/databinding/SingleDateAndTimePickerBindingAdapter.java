/*
 * Two-way data binding for the date of a SingleDateAndTimePicker. The date is pushed as the
 * picker's default date and read back with getDate, and changes are reported through one combined
 * listener kept in a view tag.
 */
package com.obleza.view.databinding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.obleza.Norsarix.R;

import java.util.Date;

public class SingleDateAndTimePickerBindingAdapter {
    @BindingAdapter("android:date")
    public static void setDate(SingleDateAndTimePicker view, Date date) {
        view.setDefaultDate(date);
    }

    @InverseBindingAdapter(attribute = "android:date")
    public static Date getDate(SingleDateAndTimePicker view) {
        return view.getDate();
    }

    /**
     * Data binding uses this adapter only when both attributes are bound, yet either value can
     * still arrive null.
     */
    @BindingAdapter(value = {"android:onDateChanged", "android:dateAttrChanged"}, requireAll = true)
    public static void setChangedListener(SingleDateAndTimePicker view,
                                          final SingleDateAndTimePicker.OnDateChangedListener listener,
                                          final InverseBindingListener dateAttrChanged) {
        final SingleDateAndTimePicker.OnDateChangedListener newValue;
        // With nothing to notify, no listener is installed, and any earlier listener is only
        // removed.
        if (listener == null && dateAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new SingleDateAndTimePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(String displayed, Date date) {
                    if (listener != null) {
                        listener.onDateChanged(displayed, date);
                    }
                    if (dateAttrChanged != null) {
                        dateAttrChanged.onChange();
                    }
                }
            };
        }

        // The picker keeps a list of listeners, so the previous binding's listener, returned from
        // the tag, is removed before the new one is added; otherwise rebinds would pile up.
        final SingleDateAndTimePicker.OnDateChangedListener oldValue = ListenerUtil.trackListener(view, newValue, R.id.onDateChanged);
        if (oldValue != null) {
            view.removeOnDateChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addOnDateChangedListener(newValue);
        }
    }
}
