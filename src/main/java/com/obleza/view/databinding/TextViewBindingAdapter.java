/*
 * Binding adapters that set a TextView's text style and toggle strike-through drawing.
 */
package com.obleza.view.databinding;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Attribute adapters for android's TextView.
 */
public class TextViewBindingAdapter {

    @BindingAdapter(value = "android:textStyle")
    public static void setTextStyle(TextView textView, int valueId) {
        Typeface tf = null;
        // A null typeface makes TextView use its default family in the requested style.
        textView.setTypeface(tf, valueId);
    }

    @BindingAdapter(value = "textExtStrike")
    public static void setExtStrike(TextView textView, boolean value) {
        if (value) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing only the strike bit keeps the other paint flags.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
