/*
 * Gives typed access to the views of the view_locations_off layout and to its bindable
 * LocationPermissionsActivity model. The static inflate and bind methods all pass that layout id
 * to ViewDataBinding, which builds the concrete subclass. The non-deprecated overloads fill in the
 * default binding component. The protected constructor only stores views the subclass has already
 * found, and setModel is abstract so the subclass can record the change in its own dirty flags.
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
 * Typed holder for the locations-off layout: one instruction step, and buttons that open the location settings or dismiss.
 */
public abstract class ViewLocationsOffBinding extends ViewDataBinding {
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
  public final TextView title;

  /**
   * Set only through the subclass's setModel, and getModel returns it as is, so it is null until a
   * model is given.
   */
  @Bindable
  protected LocationPermissionsActivity mModel;

  /**
   * Each view parameter is stored in the field of the same name, so the subclass must pass its
   * views in exactly this order.
   */
  protected ViewLocationsOffBinding(Object _bindingComponent, View _root, int _localFieldCount, Button authorize, TextView detail, Button dismiss, ImageView imageView, ConstraintLayout instructions, View spacer, ImageView step1, TextView step1Text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorize = authorize;
    this.detail = detail;
    this.dismiss = dismiss;
    this.imageView = imageView;
    this.instructions = instructions;
    this.spacer = spacer;
    this.step1 = step1;
    this.step1Text = step1Text;
    this.title = title;
  }

  public abstract void setModel(@Nullable LocationPermissionsActivity Model);

  @Nullable
  public LocationPermissionsActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLocationsOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component. With attachToRoot false, root
    // only supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLocationsOffBinding>inflateInternal(inflater, R.layout.view_locations_off, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLocationsOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout parameters are not applied until the view is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewLocationsOffBinding>inflateInternal(inflater, R.layout.view_locations_off, null, false, component);
  }

  public static ViewLocationsOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLocationsOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated view_locations_off layout.
    return (ViewLocationsOffBinding)bind(component, view, R.layout.view_locations_off);
  }
}
