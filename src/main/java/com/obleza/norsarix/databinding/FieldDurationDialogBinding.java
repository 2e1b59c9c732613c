/*
 * Abstract binding for the field_duration_dialog layout, exposing its CountDownPicker and the
 * current FieldModel. The static inflate and bind overloads all end in ViewDataBinding calls with
 * this layout id, the short forms supplying the default DataBindingComponent. The generated
 * subclass implements setModel and the two-way link between picker and model.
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
import com.obleza.view.widget.CountDownPicker;

@SuppressWarnings("unchecked")
public abstract class FieldDurationDialogBinding extends ViewDataBinding {
    @NonNull
    public final CountDownPicker picker;

    @Bindable
    @Nullable
    protected FieldModel mModel;


    /**
     * The picker arrives already located by the subclass in the inflated tree; this class only
     * stores it.
     */
    protected FieldDurationDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull CountDownPicker picker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
    }

    public static FieldDurationDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FieldDurationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FieldDurationDialogBinding>inflateInternal(inflater, R.layout.field_duration_dialog, root, attachToRoot, component);
    }
    public static FieldDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FieldDurationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout parameters from a container.
        return ViewDataBinding.<FieldDurationDialogBinding>inflateInternal(inflater, R.layout.field_duration_dialog, null, false, component);
    }
    public static FieldDurationDialogBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FieldDurationDialogBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (FieldDurationDialogBinding) ViewDataBinding.bind(component, root, R.layout.field_duration_dialog);
    }

    public abstract void setModel(@Nullable FieldModel model);
    @Nullable
    public FieldModel getModel() {
        // Null until setModel stores a model.
        return mModel;
    }
}
