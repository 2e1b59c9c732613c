/*
 * Declares the binding type for the map site-info layout: three text views for directions, address
 * and title, plus two bindable inputs, a map Marker and an int maximum width, whose setters a
 * subclass supplies. The inflate overloads end in inflateInternal and the bind overloads in bind,
 * both with view_map_site_info, and they use DataBindingUtil's default component when none is
 * given.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.model.Marker;
import com.obleza.norsarix.R;

public abstract class ViewMapSiteInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView directions;

  @NonNull
  public final TextView siteAddress;

  @NonNull
  public final TextView siteTitle;

  /**
   * The implementation does not register the marker as an observable, so later edits to its title
   * or snippet show only after setModel is called again.
   */
  @Bindable
  protected Marker mModel;

  /**
   * In the implementation, 0 means no limit and becomes Integer.MAX_VALUE; any other value is cut
   * to three quarters before it is applied.
   */
  @Bindable
  protected int mMaxWidth;

  /**
   * The implementation passes 0 for _localFieldCount because neither input is observed.
   */
  protected ViewMapSiteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView directions, TextView siteAddress, TextView siteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directions = directions;
    this.siteAddress = siteAddress;
    this.siteTitle = siteTitle;
  }

  public Marker getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable Marker Model);

  public int getMaxWidth() {
    return mMaxWidth;
  }

  public abstract void setMaxWidth(int MaxWidth);

  @NonNull
  public static ViewMapSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMapSiteInfoBinding)inflateInternal(inflater, R.layout.view_map_site_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMapSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewMapSiteInfoBinding)inflateInternal(inflater, R.layout.view_map_site_info, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMapSiteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMapSiteInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of a view_map_site_info layout.
    return (ViewMapSiteInfoBinding)bind(bindingComponent, view, R.layout.view_map_site_info);
  }
}
