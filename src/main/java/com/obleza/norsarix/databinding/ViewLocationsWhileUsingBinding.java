/*
 * Declares the view fields and the model slot for the layout that explains how to allow location
 * while the app is in use, along with the static ways to obtain a binding for it. The inflate
 * overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated ones, which inflate R.layout.view_locations_while_using through
 * ViewDataBinding.inflateInternal. Both bind overloads wrap an already inflated view of the same
 * layout. Subclasses fill the final fields through the protected constructor and implement
 * setModel.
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

public abstract class ViewLocationsWhileUsingBinding extends ViewDataBinding {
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
   * Holds the activity that click callbacks in the subclass act on. It stays null until setModel
   * is called.
   */
  @Bindable
  protected LocationPermissionsActivity mModel;

  /**
   * Stores each view unchanged in the field of the same name. Subclasses must pass the views in
   * exactly this order, since three steps of icon and text views alternate between the same two
   * types.
   */
  protected ViewLocationsWhileUsingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button authorize, TextView detail, Button dismiss, ImageView imageView,
      ConstraintLayout instructions, View spacer, ImageView step1, TextView step1Text,
      ImageView step2, TextView step2Text, ImageView step3, TextView step3Text, TextView title) {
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
   * ViewLocationsWhileUsingBindingImpl stores the model, marks it dirty, notifies observers and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable LocationPermissionsActivity Model);

  @Nullable
  public LocationPermissionsActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLocationsWhileUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsWhileUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLocationsWhileUsingBinding>inflateInternal(inflater, R.layout.view_locations_while_using, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLocationsWhileUsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocationsWhileUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLocationsWhileUsingBinding>inflateInternal(inflater, R.layout.view_locations_while_using, null, false, component);
  }

  public static ViewLocationsWhileUsingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLocationsWhileUsingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLocationsWhileUsingBinding)bind(component, view, R.layout.view_locations_while_using);
  }
}
