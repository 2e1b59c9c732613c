/*
 * Base binding type for the field_text_multi layout, holding that layout's EditText and a
 * FieldModel variable and leaving it to a subclass to apply the model in setModel. The static
 * inflate overloads all reach inflateInternal with R.layout.field_text_multi, the shorter ones
 * adding the default binding component and, without a parent, a null parent that is not attached.
 * bind builds the binding for a view already inflated from that layout.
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

public abstract class FieldTextMultiBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * Current model, written by the subclass in setModel and returned by getModel; null until one is
   * set.
   */
  @Bindable
  protected FieldModel mModel;

  protected FieldTextMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FieldTextMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FieldTextMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new layout to root; the binding is returned in both cases.
    return ViewDataBinding.<FieldTextMultiBinding>inflateInternal(inflater, R.layout.field_text_multi, root, attachToRoot, component);
  }

  @NonNull
  public static FieldTextMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FieldTextMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FieldTextMultiBinding>inflateInternal(inflater, R.layout.field_text_multi, null, false, component);
  }

  public static FieldTextMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FieldTextMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the field_text_multi layout id, so the view should be the root of
    // that layout.
    return (FieldTextMultiBinding)bind(component, view, R.layout.field_text_multi);
  }
}
