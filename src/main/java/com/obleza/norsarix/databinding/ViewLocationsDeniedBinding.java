/*
 * Typed holder for the location-denied layout, filled by a layout-specific subclass. The
 * constructor stores thirteen view references once, and the subclass passes them in from its
 * bindings array. The bindable model sits in mModel: subclasses write it through setModel and read
 * it when a button is clicked. The static inflate and bind methods all end in ViewDataBinding
 * calls for R.layout.view_locations_denied, and the forms without a component use the default
 * component.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.LocationPermissionsActivity;

/**
 * Typed holder for the location-denied layout: three instruction steps, and buttons that open the app settings or dismiss.
 */
public abstract class ViewLocationsDeniedBinding extends ViewDataBinding {
  @NonNull
  public final Button authorize;

  @NonNull
  public final TextView detail;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout instructions;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass setModel can store it and its click handler can read it. It stays
   * null until setModel runs, and getModel returns it as it is.
   */
  @Bindable
  protected LocationPermissionsActivity mModel;

  /**
   * Arguments are positional, so the subclass must pass its bindings slots in exactly this order:
   * for example spacer is sixth and title is last. The local field count goes to ViewDataBinding
   * unchanged; the subclasses shown pass 0.
   */
  protected ViewLocationsDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button authorize, TextView detail, Button dismiss, ImageView imageView, ConstraintLayout instructions, View spacer, ImageView step1, TextView step1Text, ImageView step2, TextView step2Text, ImageView step3, TextView step3Text, TextView title) {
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
    this.title = title;
  }

  /**
   * The subclasses shown store the model, set dirty bit 0x1, notify BR.model and request a rebind.
   */
  public abstract void setModel(@Nullable LocationPermissionsActivity Model);

  @Nullable
  public LocationPermissionsActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLocationsDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLocationsDeniedBinding>inflateInternal(inflater, R.layout.view_locations_denied, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLocationsDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ViewLocationsDeniedBinding>inflateInternal(inflater, R.layout.view_locations_denied, null, false, component);
  }

  public static ViewLocationsDeniedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLocationsDeniedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast fails if the binding found is of another
    // type.
    return (ViewLocationsDeniedBinding)bind(component, view, R.layout.view_locations_denied);
  }
}
