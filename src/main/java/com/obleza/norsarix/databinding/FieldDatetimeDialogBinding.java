/*
 * Gives code a typed handle on the field_datetime_dialog layout: the picker view, the model slot
 * and static factories that inflate or bind that layout. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated variants. Those ask ViewDataBinding
 * to inflate or bind R.layout.field_datetime_dialog and cast the result to this type. setModel is
 * left to the concrete subclass.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FieldModel;

public abstract class FieldDatetimeDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.obleza.view.widget.DateAndTimePicker picker;
    @Bindable
    protected FieldModel mModel;

    protected FieldDatetimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obleza.view.widget.DateAndTimePicker picker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
    }
    public abstract void setModel(@Nullable com.obleza.norsarix.support.FieldModel Model);
    @Nullable
    public FieldModel getModel() {
        return mModel;
    }

    @NonNull
    public static FieldDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FieldDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FieldDatetimeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.field_datetime_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FieldDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FieldDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (FieldDatetimeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.field_datetime_dialog, null, false, bindingComponent);
    }
    public static FieldDatetimeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FieldDatetimeDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from field_datetime_dialog.
        return (FieldDatetimeDialogBinding)bind(bindingComponent, view, R.layout.field_datetime_dialog);
    }
}
