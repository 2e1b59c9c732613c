/*
 * Declares the abstract binding for the view_time_entry layout. It holds the three views it
 * exposes by id and a TimeEntryControllerAdapter model. Its static inflate and bind methods create
 * or attach an instance through ViewDataBinding for R.layout.view_time_entry. Callers get an
 * instance from one of those methods first and then call setModel, which the concrete subclass
 * implements to store the model and schedule a rebind.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.timesheet.TimeEntryControllerAdapter;

public abstract class ViewTimeEntryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button deleteItem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setModel and returned as stored by getModel, so it is null until a
   * model is assigned.
   */
  @Bindable
  protected TimeEntryControllerAdapter mModel;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount is the number
   * of observable values the subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected ViewTimeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, Button deleteItem, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.deleteItem = deleteItem;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable TimeEntryControllerAdapter model);

  @Nullable
  public TimeEntryControllerAdapter getModel() {
    return mModel;
  }

  @NonNull
  public static ViewTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTimeEntryBinding>inflateInternal(inflater, R.layout.view_time_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout root comes back detached, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ViewTimeEntryBinding>inflateInternal(inflater, R.layout.view_time_entry, null, false, component);
  }

  @NonNull
  public static ViewTimeEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimeEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from view_time_entry, and the result is cast to this
    // type.
    return (ViewTimeEntryBinding)bind(component, view, R.layout.view_time_entry);
  }
}
