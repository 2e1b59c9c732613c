/*
 * Holds typed references to the views of the view_report layout and a bindable ReportAdapter
 * model, and offers static entry points that inflate that layout or attach to an already inflated
 * view. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_report. Subclasses supply setModel, while getModel only reads mModel back.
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
import com.obleza.view.widget.SwipeRefreshLayout;

public abstract class ViewReportBinding extends ViewDataBinding {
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
  public final ConstraintLayout range;

  @NonNull
  public final ImageButton rangeBack;

  @NonNull
  public final ImageButton rangeForward;

  @NonNull
  public final TextView rangeInfo;

  @NonNull
  public final RecyclerView reportListview;

  @NonNull
  public final SwipeRefreshLayout reportRefresh;

  @NonNull
  public final View reportShadowBottom;

  @NonNull
  public final View reportShadowTop;

  @NonNull
  public final TabLayout segments;

  /**
   * Backing field for getModel; it stays null until setModel is called, and views bound to it fall
   * back to their default values while it is null.
   */
  @Bindable
  protected ReportAdapter mModel;

  /**
   * The view arguments are stored in exactly this parameter order, so a subclass must pass its
   * views in the same order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controls, TabLayout filters, LinearLayout footer, LinearLayout header,
      ImageView lvDisclosure, ConstraintLayout range, ImageButton rangeBack,
      ImageButton rangeForward, TextView rangeInfo, RecyclerView reportListview,
      SwipeRefreshLayout reportRefresh, View reportShadowBottom, View reportShadowTop,
      TabLayout segments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controls = controls;
    this.filters = filters;
    this.footer = footer;
    this.header = header;
    this.lvDisclosure = lvDisclosure;
    this.range = range;
    this.rangeBack = rangeBack;
    this.rangeForward = rangeForward;
    this.rangeInfo = rangeInfo;
    this.reportListview = reportListview;
    this.reportRefresh = reportRefresh;
    this.reportShadowBottom = reportShadowBottom;
    this.reportShadowTop = reportShadowTop;
    this.segments = segments;
  }

  public abstract void setModel(@Nullable ReportAdapter Model);

  @Nullable
  public ReportAdapter getModel() {
    return mModel;
  }

  @NonNull
  public static ViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReportBinding>inflateInternal(inflater, R.layout.view_report, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ViewReportBinding>inflateInternal(inflater, R.layout.view_report, null, false, component);
  }

  public static ViewReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.view_report.
    return (ViewReportBinding)bind(component, view, R.layout.view_report);
  }
}
