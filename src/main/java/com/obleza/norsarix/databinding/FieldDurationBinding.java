/*
 * Abstract binding for the field_duration layout: it holds the layout's TextView and the current
 * FieldModel, and each static factory inflates or binds that layout through ViewDataBinding. The
 * generated subclass supplies setModel and the view refresh logic. The overloads without a
 * component argument pass the default DataBindingComponent to the deprecated ones that do the
 * work.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FieldModel;

@SuppressWarnings("unchecked")
public abstract class FieldDurationBinding extends ViewDataBinding {
    @NonNull
    public final TextView control;

    @Bindable
    @Nullable
    protected FieldModel mModel;


    /**
     * _localFieldCount sizes the observable slots the subclass can register in; the control view
     * arrives already located by the subclass.
     */
    protected FieldDurationBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView control
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.control = control;
    }

    public static FieldDurationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FieldDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the returned
        // binding's root is not added to it.
        return ViewDataBinding.<FieldDurationBinding>inflateInternal(inflater, R.layout.field_duration, root, attachToRoot, component);
    }
    public static FieldDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FieldDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FieldDurationBinding>inflateInternal(inflater, R.layout.field_duration, null, false, component);
    }
    public static FieldDurationBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FieldDurationBinding bind(@NonNull View root, @Nullable Object component) {
        return (FieldDurationBinding) ViewDataBinding.bind(component, root, R.layout.field_duration);
    }

    public abstract void setModel(@Nullable FieldModel model);
    @Nullable
    public FieldModel getModel() {
        // Returns what setModel last stored, null before any model is set.
        return mModel;
    }
}
