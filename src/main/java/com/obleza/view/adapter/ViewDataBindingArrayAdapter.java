/*
 * ArrayAdapter whose rows come from a data-binding layout. getView reuses the binding already
 * attached to convertView, or else inflates the layout. It then sets the item at the position as
 * the given variable and runs the bindings right away. A spinner's drop-down list takes the same
 * path through getDropDownView.
 */
package com.obleza.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * ArrayAdapter whose rows are a data-binding layout: each item is set as the layout's variable
 * (by its BR id).
 */
public class ViewDataBindingArrayAdapter<T> extends ArrayAdapter<T> {
    private final int layout;
    private final int variableId;

    public ViewDataBindingArrayAdapter(@NonNull Context context, @LayoutRes int layout, int variableId, @NonNull List<T> items) {
        super(context, layout, items);
        this.layout = layout;
        this.variableId = variableId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // getBinding gives null for a view not inflated through data binding, which leads to
        // inflating a new one below.
        ViewDataBinding binding = convertView != null ? DataBindingUtil.getBinding(convertView) : null;
        if (binding == null) {
            // attachToParent is false because the list widget adds the returned root itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, parent, false);
        }
        binding.setVariable(variableId, getItem(position));
        // The bindings run now instead of on the next frame, so the returned view already shows
        // the new item's values.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
