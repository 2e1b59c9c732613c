/*
 * Abstract binding base for cell_gallery_preview, whose generated subclass supplies setModel. The
 * static inflate and bind overloads that take no component pass DataBindingUtil's default
 * component on to the matching deprecated overload. That overload then inflates or binds
 * R.layout.cell_gallery_preview through ViewDataBinding.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportViewHolder;

/**
 * Base for the cell_gallery_preview layout: an ImageView avatar and a primaryA caption, bound to a ReportViewHolder model.
 */
public abstract class CellGalleryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView primaryA;

  @Bindable
  protected ReportViewHolder mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the views come
   * in already mapped from the layout.
   */
  protected CellGalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView primaryA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.primaryA = primaryA;
  }

  public abstract void setModel(@Nullable ReportViewHolder Model);

  @Nullable
  public ReportViewHolder getModel() {
    return mModel;
  }

  @NonNull
  public static CellGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chains to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<CellGalleryPreviewBinding>inflateInternal(inflater, R.layout.cell_gallery_preview, root, attachToRoot, component);
  }

  @NonNull
  public static CellGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the layout params of the XML root aren't
    // resolved against a container.
    return ViewDataBinding.<CellGalleryPreviewBinding>inflateInternal(inflater, R.layout.cell_gallery_preview, null, false, component);
  }

  public static CellGalleryPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGalleryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the registered mappers, then casts it to
    // this type.
    return (CellGalleryPreviewBinding)bind(component, view, R.layout.cell_gallery_preview);
  }
}
