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
 * Typed holder for the location permissions layout. It has one field per view with an id, plus the
 * model that the buttons call into.
 */
public abstract class ViewLocationsPermissionsBinding extends ViewDataBinding {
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
  public final ImageView step4;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final ImageView step5;

  @NonNull
  public final TextView step5Text;

  @NonNull
  public final TextView title;

  /**
   * Null until setModel runs. The subclass reads it on every click.
   */
  @Bindable
  protected LocationPermissionsActivity mModel;

  /**
   * Parameters are positional, and the subclass must pass the views in exactly this order. Step
   * icons and step texts share types, so a swapped pair would pass the cast and bind the wrong
   * view.
   */
  protected ViewLocationsPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button authorize, TextView detail, Button dismiss,
      ImageView imageView, ConstraintLayout instructions, View spacer, ImageView step1,
      TextView step1Text, ImageView step2, TextView step2Text, ImageView step3, TextView step3Text,
      ImageView step4, TextView step4Text, ImageView step5, TextView step5Text, TextView title) {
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
   * The subclass stores the model and requests a rebind.
   */
  public abstract void setModel(@Nullable LocationPermissionsActivity Model);

  @Nullable
  public LocationPermissionsActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLocationsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLocationsPermissionsBinding>inflateInternal(inflater, R.layout.view_locations_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLocationsPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The result is detached and gets no layout params from a container.
    return ViewDataBinding.<ViewLocationsPermissionsBinding>inflateInternal(inflater, R.layout.view_locations_permissions, null, false, component);
  }

  public static ViewLocationsPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLocationsPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_locations_permissions, because the result is cast to this type.
    return (ViewLocationsPermissionsBinding)bind(component, view, R.layout.view_locations_permissions);
  }
}
