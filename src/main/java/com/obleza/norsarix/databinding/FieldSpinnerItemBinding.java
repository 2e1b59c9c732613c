/*
 * Gives typed access to the content ConstraintLayout and textView of the field_spinner_item
 * layout, and creates that binding either by inflating the layout or by binding an already
 * inflated view. Each overload without a component argument passes DataBindingUtil's default
 * component to its Object-taking twin. That twin hands the layout id to inflateInternal or to
 * bind.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;

public abstract class FieldSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView textView;

  /**
   * The views are assigned once here and stay the same for the life of the binding; the slot count
   * comes from the subclass.
   */
  protected FieldSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.textView = textView;
  }

  @NonNull
  public static FieldSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FieldSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<FieldSpinnerItemBinding>inflateInternal(inflater, R.layout.field_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static FieldSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FieldSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<FieldSpinnerItemBinding>inflateInternal(inflater, R.layout.field_spinner_item, null, false, component);
  }

  public static FieldSpinnerItemBinding bind(@NonNull View view) {
    // Uses the default component, then forwards to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FieldSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from field_spinner_item.
    return (FieldSpinnerItemBinding)bind(component, view, R.layout.field_spinner_item);
  }
}
