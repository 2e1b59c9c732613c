package com.obleza.view.databinding;

import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.databinding.BindingAdapter;

/**
 * Attribute and binding adapters for android's AdapterView.
 */
public class AdapterViewBindingAdapter {

    /**
     * Sets the given adapter on the AdapterView.
     *
     * @param adapterView The AdapterView.
     * @param adapter     The object to set as the AdapterView's Adapter.
     */
    @BindingAdapter(value = "android:adapter")
    public static void setAdapter(AdapterView adapterView, Adapter adapter) {
        // Any Adapter subtype is accepted, and null is passed through unchanged.
        adapterView.setAdapter(adapter);
    }
}
