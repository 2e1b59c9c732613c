/*
 * Declares the view references and model slot for the map screen layout, plus static factories
 * that create or attach a binding for it. The component-less inflate overloads pass
 * DataBindingUtil's default component to the deprecated ones, which inflate R.layout.view_map
 * through ViewDataBinding.inflateInternal. The bind overloads wrap an existing view of that
 * layout. A subclass supplies the seven views through the protected constructor and implements
 * setModel.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.MapFragment;

public abstract class ViewMapBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout primaryContainer;

  @NonNull
  public final ContentFrameLayout primaryDrawer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final ContentFrameLayout secondaryDrawer;

  /**
   * A MapFragment rather than an activity. getModel returns it as is, so it may be null before
   * setModel.
   */
  @Bindable
  protected MapFragment mModel;

  /**
   * Each view is stored unchanged in its field. Three FrameLayouts and two ContentFrameLayouts sit
   * side by side, so a subclass must keep this exact order to avoid binding a container or drawer
   * to the wrong field.
   */
  protected ViewMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorlayout, Guideline guideline, FrameLayout mapContainer,
      FrameLayout primaryContainer, ContentFrameLayout primaryDrawer,
      FrameLayout secondaryContainer, ContentFrameLayout secondaryDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorlayout = coordinatorlayout;
    this.guideline = guideline;
    this.mapContainer = mapContainer;
    this.primaryContainer = primaryContainer;
    this.primaryDrawer = primaryDrawer;
    this.secondaryContainer = secondaryContainer;
    this.secondaryDrawer = secondaryDrawer;
  }

  public abstract void setModel(@Nullable MapFragment Model);

  @Nullable
  public MapFragment getModel() {
    return mModel;
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMapBinding>inflateInternal(inflater, R.layout.view_map, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMapBinding>inflateInternal(inflater, R.layout.view_map, null, false, component);
  }

  public static ViewMapBinding bind(@NonNull View view) {
    // Wraps an already inflated view_map layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMapBinding)bind(component, view, R.layout.view_map);
  }
}
