/*
 * Data binding adapters for RecyclerView orientation, adapter and item decoration. The decoration
 * adapter remembers the bound decoration in a view tag, so a rebind swaps it instead of adding
 * another.
 */
package com.obleza.view.databinding;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.Norsarix.R;

/**
 * Attribute adapter for android's RecyclerView
 */
public class RecyclerViewBindingAdapter {
    @BindingAdapter(value = "android:orientation")
    public static void setOrientation(RecyclerView recyclerView, CharSequence orientation) {
        // Only the exact text "horizontal" selects horizontal; any other text falls back to
        // vertical.
        RecyclerViewBindingAdapter.setOrientation(recyclerView, "horizontal".contentEquals(orientation) ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    @BindingAdapter(value = "android:orientation")
    public static void setOrientation(RecyclerView recyclerView, int orientation) {
        // Views whose layout manager is not a LinearLayoutManager, or that have no layout manager
        // yet, ignore the orientation.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).setOrientation(orientation);
        }
    }

    @BindingAdapter(value = "android:adapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the new decoration under the given tag id and returns whatever was stored there
     * before, which is null on the first call.
     */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ItemDecoration trackItemDecoration(@NonNull RecyclerView view,
                                                                  @Nullable RecyclerView.ItemDecoration decoration,
                                                                  @IdRes int id) {
        RecyclerView.ItemDecoration oldValue = (RecyclerView.ItemDecoration) view.getTag(id);
        view.setTag(id, decoration);
        return oldValue;
    }

    @BindingAdapter(value = "android:itemDecoration")
    public static void setItemDecoration(RecyclerView recyclerView, @Nullable RecyclerView.ItemDecoration decoration) {
        RecyclerView.ItemDecoration oldValue = RecyclerViewBindingAdapter.trackItemDecoration(recyclerView, decoration, R.id.itemDecoration);
        // Removing the previous decoration first keeps rebinds from stacking decorations; a null
        // decoration only clears the old one.
        if (oldValue != null) {
            recyclerView.removeItemDecoration(oldValue);
        }
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }
}
