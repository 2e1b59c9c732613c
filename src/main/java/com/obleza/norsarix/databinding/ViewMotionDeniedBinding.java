/*
 * Declares the binding type for the motion-denied layout, exposing its buttons, texts, images and
 * three instruction steps as final fields and holding a LocationPermissionsActivity model whose
 * setter a subclass supplies. The inflate overloads end in inflateInternal and the bind overloads
 * in bind, both with view_motion_denied, and DataBindingUtil's default component is used when the
 * caller passes none.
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

public abstract class ViewMotionDeniedBinding extends ViewDataBinding {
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

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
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

  @Bindable
  protected LocationPermissionsActivity mModel;

  /**
   * The subclass must pass the views in exactly this order; several share a type (three ImageViews
   * and five TextViews), so a swapped argument would still compile.
   */
  protected ViewMotionDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authorize, TextView detail, Button dismiss, ImageView imageView,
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

  public LocationPermissionsActivity getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable LocationPermissionsActivity Model);

  @NonNull
  public static ViewMotionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMotionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMotionDeniedBinding)inflateInternal(inflater, R.layout.view_motion_denied, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMotionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMotionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewMotionDeniedBinding)inflateInternal(inflater, R.layout.view_motion_denied, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMotionDeniedBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMotionDeniedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of a view_motion_denied layout.
    return (ViewMotionDeniedBinding)bind(bindingComponent, view, R.layout.view_motion_denied);
  }
}
