/*
 * Declares the binding type for the map overlay layout, exposing its two image buttons and holding
 * a MapHelper model whose setter a subclass supplies. The inflate overloads end in inflateInternal
 * and the bind overloads in bind, both with view_map_overlay, and they fill in DataBindingUtil's
 * default component when the caller passes none.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.MapHelper;

public abstract class ViewMapOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton mapMode;

  @NonNull
  public final ImageButton mapTrack;

  @Bindable
  protected MapHelper mModel;

  /**
   * The views are already found by the subclass; _localFieldCount tells the base how many
   * observables it may register, and the implementation passes 1.
   */
  protected ViewMapOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton mapMode, ImageButton mapTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapMode = mapMode;
    this.mapTrack = mapTrack;
  }

  public MapHelper getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable MapHelper Model);

  @NonNull
  public static ViewMapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMapOverlayBinding)inflateInternal(inflater, R.layout.view_map_overlay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewMapOverlayBinding)inflateInternal(inflater, R.layout.view_map_overlay, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMapOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapOverlayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of a view_map_overlay layout.
    return (ViewMapOverlayBinding)bind(bindingComponent, view, R.layout.view_map_overlay);
  }
}
