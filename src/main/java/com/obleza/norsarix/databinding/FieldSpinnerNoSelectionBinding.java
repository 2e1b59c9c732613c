/*
 * Declares the text variable of the field_spinner_no_selection layout and creates that binding by
 * inflation or from an existing view. The text lives in mText, which the concrete subclass's
 * setText writes and getText returns. Each overload without a component supplies DataBindingUtil's
 * default component and forwards to the Object-taking twin, which goes through inflateInternal or
 * bind with the layout id.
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

import com.obleza.norsarix.R;

public abstract class FieldSpinnerNoSelectionBinding extends ViewDataBinding {
  /**
   * Marked bindable so that notifyPropertyChanged on BR.text can announce changes; it is null
   * until setText is called.
   */
  @Bindable
  protected String mText;

  protected FieldSpinnerNoSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation shown stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FieldSpinnerNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FieldSpinnerNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<FieldSpinnerNoSelectionBinding>inflateInternal(inflater, R.layout.field_spinner_no_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FieldSpinnerNoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FieldSpinnerNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<FieldSpinnerNoSelectionBinding>inflateInternal(inflater, R.layout.field_spinner_no_selection, null, false, component);
  }

  public static FieldSpinnerNoSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FieldSpinnerNoSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from field_spinner_no_selection.
    return (FieldSpinnerNoSelectionBinding)bind(component, view, R.layout.field_spinner_no_selection);
  }
}
