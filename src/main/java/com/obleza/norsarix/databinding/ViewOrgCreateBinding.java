/*
 * Declares the view_org_create layout's create button, filler, join link, MinimumCollapser logo
 * and recycler list, along with a bindable CreateOrgFragment model whose setter a subclass
 * provides. inflate and bind build or attach a binding for R.layout.view_org_create. The overloads
 * that take a component are deprecated; the others use DataBindingUtil's default component.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.org.CreateOrgFragment;

public abstract class ViewOrgCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button create;
    @NonNull
    public final android.view.View filler;
    @NonNull
    public final android.widget.TextView joinOrg;
    @NonNull
    public final com.obleza.view.MinimumCollapser logo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written by setModel in ViewOrgCreateBindingImpl, which also registers it for change
     * notifications. getModel returns it without locking.
     */
    @Bindable
    protected CreateOrgFragment mModel;

    /**
     * Argument order must match ViewOrgCreateBindingImpl's casts. That subclass passes a
     * _localFieldCount of 3, for the model and its two ObservableBoolean fields.
     */
    protected ViewOrgCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button create
        , android.view.View filler
        , android.widget.TextView joinOrg
        , com.obleza.view.MinimumCollapser logo
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.create = create;
        this.filler = filler;
        this.joinOrg = joinOrg;
        this.logo = logo;
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(@Nullable CreateOrgFragment Model);
    @Nullable
    public CreateOrgFragment getModel() {
        return mModel;
    }
    @NonNull
    public static ViewOrgCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrgCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewOrgCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_org_create, root, attachToRoot, component);
    }
    @NonNull
    public static ViewOrgCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrgCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewOrgCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_org_create, null, false, component);
    }
    @NonNull
    public static ViewOrgCreateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrgCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses view_org_create's id to select the binding, so the view must come from that layout.
        return (ViewOrgCreateBinding) bind(component, view, R.layout.view_org_create);
    }
}
