/*
 * Gives code a typed handle on the field_decorator layout, exposing its bindable views as final
 * fields and holding a @Bindable model slot. Static factories inflate or bind the layout. The
 * overloads without a component argument pass DataBindingUtil's default component to deprecated
 * versions. Those call ViewDataBinding for R.layout.field_decorator and cast the result. A
 * concrete subclass implements setModel and the binding logic.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FieldModel;

public abstract class FieldDecoratorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    /**
     * A TextView here, where the alt decorator uses an ImageView for its label.
     */
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final Placeholder placeholderControl;
    @Bindable
    protected FieldModel mModel;

    protected FieldDecoratorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout content
        , android.widget.TextView label
        , Placeholder placeholderControl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.label = label;
        this.placeholderControl = placeholderControl;
    }
    public abstract void setModel(@Nullable com.obleza.norsarix.support.FieldModel Model);
    @Nullable
    public FieldModel getModel() {
        return mModel;
    }

    @NonNull
    public static FieldDecoratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the deprecated overload that takes a
        // component does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FieldDecoratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FieldDecoratorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.field_decorator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FieldDecoratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FieldDecoratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy.
        return (FieldDecoratorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.field_decorator, null, false, bindingComponent);
    }
    public static FieldDecoratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FieldDecoratorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from field_decorator.
        return (FieldDecoratorBinding)bind(bindingComponent, view, R.layout.field_decorator);
    }
}
