/*
 * Declares the single RecyclerView field and the bindable AddTaskFragment model for the add-task
 * layout, along with static inflate and bind factories. A concrete subclass supplies setModel, and
 * getModel returns the last model set, which may be null. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.tasks.AddTaskFragment;

public abstract class ViewTasksAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AddTaskFragment mModel;

  /**
   * The RecyclerView is stored as given for direct access through the public field.
   */
  protected ViewTasksAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable AddTaskFragment model);

  @Nullable
  public AddTaskFragment getModel() {
    return mModel;
  }

  @NonNull
  public static ViewTasksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTasksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_tasks_add into root, attaching the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewTasksAddBinding>inflateInternal(inflater, R.layout.view_tasks_add, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTasksAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTasksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTasksAddBinding>inflateInternal(inflater, R.layout.view_tasks_add, null, false, component);
  }

  public static ViewTasksAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTasksAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from view_tasks_add.
    return (ViewTasksAddBinding)bind(component, view, R.layout.view_tasks_add);
  }
}
