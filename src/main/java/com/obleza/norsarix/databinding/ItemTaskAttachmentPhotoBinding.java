/*
 * Base binding type for the item_task_attachment_photo layout, exposing two ImageViews, photoImage
 * and removeBtn, and two variables: an Integer attachmentIndex and an AddTaskNoteFragment model.
 * Subclasses must implement setModel and setAttachmentIndex, which store the values that the
 * getters return. The static inflate overloads all end in inflateInternal with
 * R.layout.item_task_attachment_photo, the shorter ones supplying the default binding component
 * and, with no parent, a null parent that is not attached; bind builds the binding for a view
 * already inflated from that layout.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;

public abstract class ItemTaskAttachmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView removeBtn;

  /**
   * A boxed Integer, so it can be null; getAttachmentIndex returns null until the subclass sets a
   * value.
   */
  @Bindable
  protected Integer mAttachmentIndex;

  /**
   * Fragment model stored by the subclass's setModel; null until set.
   */
  @Bindable
  protected AddTaskNoteFragment mModel;

  protected ItemTaskAttachmentPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoImage, ImageView removeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.removeBtn = removeBtn;
  }

  public abstract void setModel(@Nullable AddTaskNoteFragment model);

  @Nullable
  public AddTaskNoteFragment getModel() {
    return mModel;
  }

  /**
   * Each of the two variables has its own setter, so a caller sets both, in either order, to fill
   * the item.
   */
  public abstract void setAttachmentIndex(@Nullable Integer attachmentIndex);

  @Nullable
  public Integer getAttachmentIndex() {
    return mAttachmentIndex;
  }

  @NonNull
  public static ItemTaskAttachmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root as well; the binding comes back in both cases.
    return ViewDataBinding.<ItemTaskAttachmentPhotoBinding>inflateInternal(inflater, R.layout.item_task_attachment_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskAttachmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view to a container.
    return ViewDataBinding.<ItemTaskAttachmentPhotoBinding>inflateInternal(inflater, R.layout.item_task_attachment_photo, null, false, component);
  }

  public static ItemTaskAttachmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskAttachmentPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the item_task_attachment_photo layout id, so the view should be the root of
    // that layout.
    return (ItemTaskAttachmentPhotoBinding)bind(component, view, R.layout.item_task_attachment_photo);
  }
}
