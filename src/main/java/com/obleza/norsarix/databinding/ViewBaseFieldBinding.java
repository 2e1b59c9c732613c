/*
 * Abstract binding for the view_base_field layout: it exposes the bottom container, the delete
 * button and the RecyclerView as public final fields, and holds a BaseFieldFragment model that a
 * subclass sets. All static inflate and bind methods resolve through ViewDataBinding with that
 * layout id and cast the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.obleza.norsarix.shared.BaseFieldFragment;

public abstract class ViewBaseFieldBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    @NonNull
    public final android.widget.Button deleteItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected BaseFieldFragment mModel;

    /**
     * The views arrive in positional order from the subclass, which takes them from its views
     * array, so the parameter order has to match what the subclass passes.
     */
    protected ViewBaseFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomContainer
        , android.widget.Button deleteItem
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.deleteItem = deleteItem;
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(@Nullable BaseFieldFragment Model);
    @Nullable
    public BaseFieldFragment getModel() {
        return mModel;
    }
    @NonNull
    public static ViewBaseFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; with attachToRoot false the view takes
        // root's layout params without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBaseFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBaseFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_base_field, root, attachToRoot, component);
    }
    @NonNull
    public static ViewBaseFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBaseFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the view has no parent layout params.
        return (ViewBaseFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_base_field, null, false, component);
    }
    @NonNull
    public static ViewBaseFieldBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBaseFieldBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds the binding around an already inflated view, using the layout id to pick the
        // binding type.
        return (ViewBaseFieldBinding) bind(component, view, R.layout.view_base_field);
    }
}
