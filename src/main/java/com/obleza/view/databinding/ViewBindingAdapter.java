package com.obleza.view.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Attribute adapters for any View: shown or gone, layout width and selected state.
 */
public class ViewBindingAdapter {

    @BindingAdapter(value = "visible")
    public static void setVisibility(View view, boolean visible) {
        // Hidden views are GONE, so they take no room in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = "android:layout_width")
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
