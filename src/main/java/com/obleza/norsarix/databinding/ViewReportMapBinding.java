/*
 * Declares the typed view fields and the bindable model and adapter for the report map layout,
 * together with static factories that inflate or bind that layout. A concrete subclass fills the
 * fields through the constructor and supplies setModel and setAdapter, while the getters read back
 * mModel and mAdapter. The overloads without a component argument pass DataBindingUtil's default
 * component. The inflate overload without a parent inflates the view detached, with a null root
 * and attachToRoot false.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportAdapter;

public abstract class ViewReportMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TabLayout filters;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView lvDisclosure;

  @NonNull
  public final ConstraintLayout mapViewport;

  @NonNull
  public final ConstraintLayout range;

  @NonNull
  public final ImageButton rangeBack;

  @NonNull
  public final ImageButton rangeForward;

  @NonNull
  public final TextView rangeInfo;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final View reportShadowBottom;

  @NonNull
  public final View reportShadowTop;

  @NonNull
  public final TabLayout segments;

  /**
   * Written only through the subclass's setModel; getModel returns it and may return null.
   */
  @Bindable
  protected ReportAdapter mModel;

  /**
   * Holds whatever setAdapter last stored; getAdapter returns it unchanged.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ViewReportMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controls, TabLayout filters, LinearLayout footer, LinearLayout header,
      ImageView lvDisclosure, ConstraintLayout mapViewport, ConstraintLayout range,
      ImageButton rangeBack, ImageButton rangeForward, TextView rangeInfo, LinearLayout refresh,
      View reportShadowBottom, View reportShadowTop, TabLayout segments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controls = controls;
    this.filters = filters;
    this.footer = footer;
    this.header = header;
    this.lvDisclosure = lvDisclosure;
    this.mapViewport = mapViewport;
    this.range = range;
    this.rangeBack = rangeBack;
    this.rangeForward = rangeForward;
    this.rangeInfo = rangeInfo;
    this.refresh = refresh;
    this.reportShadowBottom = reportShadowBottom;
    this.reportShadowTop = reportShadowTop;
    this.segments = segments;
  }

  public abstract void setModel(@Nullable ReportAdapter model);

  @Nullable
  public ReportAdapter getModel() {
    return mModel;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ViewReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_report_map and returns its binding; with attachToRoot
    // true the new view is added to root.
    return ViewDataBinding.<ViewReportMapBinding>inflateInternal(inflater, R.layout.view_report_map, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReportMapBinding>inflateInternal(inflater, R.layout.view_report_map, null, false, component);
  }

  public static ViewReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from view_report_map, using the given
    // component.
    return (ViewReportMapBinding)bind(component, view, R.layout.view_report_map);
  }
}
