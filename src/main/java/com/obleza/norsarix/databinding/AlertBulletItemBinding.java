/*
 * Gives callers a typed handle on the alert_bullet_item layout: three public view fields, a
 * bindable slot for a BindingModels.Simple, and static methods that either inflate the layout or
 * attach to a view already inflated from it. Each overload without a component argument forwards
 * to its sibling with DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal
 * or the library bind call with the same layout id. The model is written only through the abstract
 * setModel, whose implementation schedules the rebind, while getModel reads the field back.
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

public abstract class AlertBulletItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ConstraintLayout infoSection;

    @NonNull
    public final TextView infoTitle;

    /**
     * Last value passed to setModel; null until one is set.
     */
    @Bindable
    protected BindingModels.Simple mModel;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks; the
     * views arrive already located in the inflated tree.
     */
    protected AlertBulletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView infoIcon, ConstraintLayout infoSection, TextView infoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoIcon = infoIcon;
        this.infoSection = infoSection;
        this.infoTitle = infoTitle;
    }

    public abstract void setModel(@Nullable BindingModels.Simple model);

    @Nullable
    public BindingModels.Simple getModel() {
        return mModel;
    }

    @NonNull
    public static AlertBulletItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertBulletItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies the parent for layout parameters, and attachToRoot decides
        // whether the inflated view is also added to it.
        return ViewDataBinding.<AlertBulletItemBinding>inflateInternal(inflater, R.layout.alert_bullet_item, root, attachToRoot, component);
    }

    @NonNull
    public static AlertBulletItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertBulletItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<AlertBulletItemBinding>inflateInternal(inflater, R.layout.alert_bullet_item, null, false, component);
    }

    public static AlertBulletItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertBulletItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on alert_bullet_item resolving to this binding type.
        return (AlertBulletItemBinding)bind(component, view, R.layout.alert_bullet_item);
    }
}
