/*
 * Abstract binding for the field_spinner layout; it exposes no view fields, only the current
 * FieldModel, which the generated subclass receives through setModel. The static inflate and bind
 * overloads all end in ViewDataBinding calls with the field_spinner layout id, and the shorter
 * forms supply the default DataBindingComponent.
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

@SuppressWarnings("unchecked")
public abstract class FieldSpinnerBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected FieldModel mModel;


    /**
     * No views are passed, so callers reach the layout only through getRoot.
     */
    protected FieldSpinnerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FieldSpinnerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FieldSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only provides
        // layout parameters.
        return ViewDataBinding.<FieldSpinnerBinding>inflateInternal(inflater, R.layout.field_spinner, root, attachToRoot, component);
    }
    public static FieldSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FieldSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FieldSpinnerBinding>inflateInternal(inflater, R.layout.field_spinner, null, false, component);
    }
    public static FieldSpinnerBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FieldSpinnerBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast assumes root was inflated from field_spinner.
        return (FieldSpinnerBinding) ViewDataBinding.bind(component, root, R.layout.field_spinner);
    }

    public abstract void setModel(@Nullable FieldModel model);
    @Nullable
    public FieldModel getModel() {
        // Null until the subclass's setModel stores a model.
        return mModel;
    }
}
