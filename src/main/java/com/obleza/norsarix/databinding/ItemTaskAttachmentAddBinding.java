/*
 * Base binding type for the item_task_attachment_add layout, holding its ImageButton and an
 * AddTaskNoteFragment as the model variable, with setModel left to a subclass. The static inflate
 * overloads all pass R.layout.item_task_attachment_add to inflateInternal, the shorter ones
 * supplying the default binding component and, without a parent, a null parent that is not
 * attached. bind produces the binding for a view already inflated from that layout.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;

public abstract class ItemTaskAttachmentAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;

  /**
   * The fragment set as model; set by the subclass and returned by getModel, null until assigned.
   */
  @Bindable
  protected AddTaskNoteFragment mModel;

  protected ItemTaskAttachmentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setModel(@Nullable AddTaskNoteFragment model);

  @Nullable
  public AddTaskNoteFragment getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTaskAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the layout to root; the binding is returned either way.
    return ViewDataBinding.<ItemTaskAttachmentAddBinding>inflateInternal(inflater, R.layout.item_task_attachment_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskAttachmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller places the returned root view itself.
    return ViewDataBinding.<ItemTaskAttachmentAddBinding>inflateInternal(inflater, R.layout.item_task_attachment_add, null, false, component);
  }

  public static ItemTaskAttachmentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskAttachmentAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_task_attachment_add layout id, so the view should be that
    // layout's root.
    return (ItemTaskAttachmentAddBinding)bind(component, view, R.layout.item_task_attachment_add);
  }
}
