/*
 * Gives callers a typed handle on the alert_dialog_content layout: a ListView, its
 * ConstraintLayout container and a LinearLayout, plus a bindable slot for DialogBuilder.Params.
 * The static inflate and bind overloads without a component argument forward to their siblings
 * with DataBindingUtil.getDefaultComponent(), so all of them reach inflateInternal or the library
 * bind with the same layout id. Params is stored only through the abstract setP, whose
 * implementation requests the rebind.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.support.DialogBuilder;

public abstract class AlertDialogContentBinding extends ViewDataBinding {
    @NonNull
    public final ListView adapterView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout content;

    /**
     * Params last given to setP, read by the subclass at rebind time; null until set.
     */
    @Bindable
    protected DialogBuilder.Params mP;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks; the views come
     * already located in the inflated tree.
     */
    protected AlertDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView adapterView, ConstraintLayout container, LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterView = adapterView;
        this.container = container;
        this.content = content;
    }

    public abstract void setP(@Nullable DialogBuilder.Params P);

    @Nullable
    public DialogBuilder.Params getP() {
        return mP;
    }

    @NonNull
    public static AlertDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies the parent for layout parameters; attachToRoot decides
        // whether the view is also added to it.
        return ViewDataBinding.<AlertDialogContentBinding>inflateInternal(inflater, R.layout.alert_dialog_content, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is not attached anywhere and the caller must
        // add it.
        return ViewDataBinding.<AlertDialogContentBinding>inflateInternal(inflater, R.layout.alert_dialog_content, null, false, component);
    }

    public static AlertDialogContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on alert_dialog_content resolving to this binding type.
        return (AlertDialogContentBinding)bind(component, view, R.layout.alert_dialog_content);
    }
}
