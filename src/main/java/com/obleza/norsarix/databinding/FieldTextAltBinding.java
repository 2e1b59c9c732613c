/*
 * Declares the model variable and the editText view of the field_text_alt layout, and creates that
 * binding by inflating the layout or by binding an existing view. The model is kept in mModel,
 * written by the subclass's setModel and read by getModel. Each overload without a component
 * supplies DataBindingUtil's default component and forwards to its Object-taking twin, which calls
 * inflateInternal or bind with the layout id.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FieldModel;

public abstract class FieldTextAltBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the text field directly; it is set once in the constructor.
   */
  @NonNull
  public final EditText editText;

  @Bindable
  protected FieldModel mModel;

  protected FieldTextAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  /**
   * The implementation shown registers the model in slot 0, stores it and requests a rebind.
   */
  public abstract void setModel(@Nullable FieldModel Model);

  @Nullable
  public FieldModel getModel() {
    return mModel;
  }

  @NonNull
  public static FieldTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FieldTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<FieldTextAltBinding>inflateInternal(inflater, R.layout.field_text_alt, root, attachToRoot, component);
  }

  @NonNull
  public static FieldTextAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FieldTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<FieldTextAltBinding>inflateInternal(inflater, R.layout.field_text_alt, null, false, component);
  }

  public static FieldTextAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FieldTextAltBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from field_text_alt.
    return (FieldTextAltBinding)bind(component, view, R.layout.field_text_alt);
  }
}
