/*
 * Declares the view_motion_permission layout's views as public final fields, along with a bindable
 * LocationPermissionsActivity model, and leaves setModel to a subclass. Static factories create or
 * attach a binding: inflate builds the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component; the ones taking a component are deprecated.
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
import com.obleza.norsarix.support.LocationPermissionsActivity;

public abstract class ViewMotionPermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button authorize;
    @NonNull
    public final android.widget.TextView detail;
    @NonNull
    public final android.widget.Button dismiss;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout instructions;
    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final android.widget.ImageView step1;
    @NonNull
    public final android.widget.TextView step1Text;
    @NonNull
    public final android.widget.ImageView step2;
    @NonNull
    public final android.widget.TextView step2Text;
    @NonNull
    public final android.widget.ImageView step3;
    @NonNull
    public final android.widget.TextView step3Text;
    @NonNull
    public final android.widget.ImageView step4;
    @NonNull
    public final android.widget.TextView step4Text;
    @NonNull
    public final android.widget.ImageView step5;
    @NonNull
    public final android.widget.TextView step5Text;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Protected so the subclass's setModel can write it. getModel reads it with no locking.
     */
    @Bindable
    protected LocationPermissionsActivity mModel;

    /**
     * Parameter order is the contract with the subclass. Views of the same type, such as the five
     * step ImageViews, would be swapped silently if passed out of order, and a wrong type fails at
     * the subclass's cast.
     */
    protected ViewMotionPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button authorize
        , android.widget.TextView detail
        , android.widget.Button dismiss
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout instructions
        , android.view.View spacer
        , android.widget.ImageView step1
        , android.widget.TextView step1Text
        , android.widget.ImageView step2
        , android.widget.TextView step2Text
        , android.widget.ImageView step3
        , android.widget.TextView step3Text
        , android.widget.ImageView step4
        , android.widget.TextView step4Text
        , android.widget.ImageView step5
        , android.widget.TextView step5Text
        , android.widget.TextView title
    ) {
        // The local field count is the number of observable fields the binding tracks; the
        // motion-permission subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorize = authorize;
        this.detail = detail;
        this.dismiss = dismiss;
        this.imageView = imageView;
        this.instructions = instructions;
        this.spacer = spacer;
        this.step1 = step1;
        this.step1Text = step1Text;
        this.step2 = step2;
        this.step2Text = step2Text;
        this.step3 = step3;
        this.step3Text = step3Text;
        this.step4 = step4;
        this.step4Text = step4Text;
        this.step5 = step5;
        this.step5Text = step5Text;
        this.title = title;
    }
    /**
     * ViewMotionPermissionBindingImpl stores the model and schedules a rebind. A null model leaves
     * its click handlers doing nothing.
     */
    public abstract void setModel(@Nullable LocationPermissionsActivity Model);
    @Nullable
    public LocationPermissionsActivity getModel() {
        return mModel;
    }
    @NonNull
    public static ViewMotionPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMotionPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMotionPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_motion_permission, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMotionPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters in the root element that depend on a parent are
        // not resolved.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMotionPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMotionPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_motion_permission, null, false, component);
    }
    @NonNull
    public static ViewMotionPermissionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMotionPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_motion_permission, because bind looks
        // up the binding with that layout id.
        return (ViewMotionPermissionBinding) bind(component, view, R.layout.view_motion_permission);
    }
}
