/*
 * Gives code a typed handle on the field_decorator_alt layout, exposing its bindable views as
 * final fields together with a @Bindable model slot. Static inflate and bind factories create it.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * forwards to a deprecated variant. That variant calls ViewDataBinding with
 * R.layout.field_decorator_alt and casts the result to this type.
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

public abstract class FieldDecoratorAltBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final android.widget.ImageView label;
    /**
     * A ConstraintLayout Placeholder, which can stand in the spot of another view in the same
     * ConstraintLayout; this class only stores the reference.
     */
    @NonNull
    public final Placeholder placeholderControl;
    @Bindable
    protected FieldModel mModel;

    /**
     * The subclass picks these references out of the array built by mapBindings; _localFieldCount
     * is the number of observed objects.
     */
    protected FieldDecoratorAltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomDivider
        , androidx.constraintlayout.widget.ConstraintLayout content
        , android.widget.ImageView label
        , Placeholder placeholderControl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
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
    public static FieldDecoratorAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FieldDecoratorAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FieldDecoratorAltBinding)ViewDataBinding.inflateInternal(inflater, R.layout.field_decorator_alt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FieldDecoratorAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FieldDecoratorAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflation with no parent and attachToRoot false returns a detached root that the caller
        // must add to a hierarchy.
        return (FieldDecoratorAltBinding)ViewDataBinding.inflateInternal(inflater, R.layout.field_decorator_alt, null, false, bindingComponent);
    }
    public static FieldDecoratorAltBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FieldDecoratorAltBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from field_decorator_alt.
        return (FieldDecoratorAltBinding)bind(bindingComponent, view, R.layout.field_decorator_alt);
    }
}
