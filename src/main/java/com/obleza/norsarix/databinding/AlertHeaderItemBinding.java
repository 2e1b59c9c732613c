/*
 * Gives callers a typed handle on the alert_header_item layout: the infoSection container and
 * title and subtitle TextViews, plus a bindable BindingModels.Simple slot. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * siblings, which reach inflateInternal or the library bind with the same layout id. setModel is
 * left abstract for the implementation, which stores the model and schedules the rebind; getModel
 * returns the stored field.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.BindingModels;

public abstract class AlertHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout infoSection;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Model given to setModel; null until then, in which case both texts bind to null.
     */
    @Bindable
    protected BindingModels.Simple mModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks; the three views come
     * already located in the inflated tree.
     */
    protected AlertHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout infoSection, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoSection = infoSection;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setModel(@Nullable BindingModels.Simple model);

    @Nullable
    public BindingModels.Simple getModel() {
        return mModel;
    }

    @NonNull
    public static AlertHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies the parent for layout parameters; attachToRoot decides
        // whether the view is also added to it.
        return ViewDataBinding.<AlertHeaderItemBinding>inflateInternal(inflater, R.layout.alert_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static AlertHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent; the caller attaches the returned root.
        return ViewDataBinding.<AlertHeaderItemBinding>inflateInternal(inflater, R.layout.alert_header_item, null, false, component);
    }

    public static AlertHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on alert_header_item resolving to this binding type.
        return (AlertHeaderItemBinding)bind(component, view, R.layout.alert_header_item);
    }
}
