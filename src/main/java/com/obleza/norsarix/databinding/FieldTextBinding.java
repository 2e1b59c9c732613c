/*
 * Base binding type for the field_text layout, holding the layout's one EditText and a FieldModel
 * variable while a subclass does the actual pushing of model values into the view through
 * setModel. Every static inflate overload ends in inflateInternal with R.layout.field_text; the
 * shorter ones fill in the default binding component, and the overloads without a parent use a
 * null parent and never attach. bind wraps a view that was already inflated from that same layout
 * instead of inflating a new one.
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

public abstract class FieldTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * Current model, assigned by the subclass in setModel and read back by getModel; it is null
   * until a model is set.
   */
  @Bindable
  protected FieldModel mModel;

  protected FieldTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setModel(@Nullable FieldModel model);

  @Nullable
  public FieldModel getModel() {
    return mModel;
  }

  @NonNull
  public static FieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; either way the binding for
    // it is returned.
    return ViewDataBinding.<FieldTextBinding>inflateInternal(inflater, R.layout.field_text, root, attachToRoot, component);
  }

  @NonNull
  public static FieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from a parent are not applied and the caller must
    // add the root view itself.
    return ViewDataBinding.<FieldTextBinding>inflateInternal(inflater, R.layout.field_text, null, false, component);
  }

  public static FieldTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FieldTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the field_text layout id, so the view passed in is expected to be the
    // root of that layout.
    return (FieldTextBinding)bind(component, view, R.layout.field_text);
  }
}
