/*
 * Gives callers a typed handle on the alert_time_entry_validation_item layout: the infoSection
 * container, title and subtitle TextViews and a warning ImageView, plus a bindable slot for
 * BindingModels.Alerts.ValidationError. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their siblings, which reach inflateInternal or the
 * library bind with the same layout id. The model is set only through the abstract setModel, and
 * its values reach the views at the subclass's next rebind.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.BindingModels;

public abstract class AlertTimeEntryValidationItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout infoSection;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView warningIcon;

    /**
     * Error model given to setModel; null until then, when the texts bind to null and the warning
     * flag to false.
     */
    @Bindable
    protected BindingModels.Alerts.ValidationError mModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks; the four views come
     * already located in the inflated tree.
     */
    protected AlertTimeEntryValidationItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout infoSection, TextView subtitle, TextView title,
            ImageView warningIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoSection = infoSection;
        this.subtitle = subtitle;
        this.title = title;
        this.warningIcon = warningIcon;
    }

    public abstract void setModel(@Nullable BindingModels.Alerts.ValidationError model);

    @Nullable
    public BindingModels.Alerts.ValidationError getModel() {
        return mModel;
    }

    @NonNull
    public static AlertTimeEntryValidationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertTimeEntryValidationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies the parent for layout parameters; attachToRoot decides
        // whether the view is also added to it.
        return ViewDataBinding.<AlertTimeEntryValidationItemBinding>inflateInternal(inflater, R.layout.alert_time_entry_validation_item, root, attachToRoot, component);
    }

    @NonNull
    public static AlertTimeEntryValidationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertTimeEntryValidationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent; the caller attaches the returned root.
        return ViewDataBinding.<AlertTimeEntryValidationItemBinding>inflateInternal(inflater, R.layout.alert_time_entry_validation_item, null, false, component);
    }

    public static AlertTimeEntryValidationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertTimeEntryValidationItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on alert_time_entry_validation_item resolving to this binding type.
        return (AlertTimeEntryValidationItemBinding)bind(component, view, R.layout.alert_time_entry_validation_item);
    }
}
