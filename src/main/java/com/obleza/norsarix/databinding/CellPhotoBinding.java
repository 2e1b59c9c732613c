/*
 * Abstract typed holder for cell_photo. It keeps the PhotoView avatar handed over by a subclass
 * constructor and the model that getModel returns. The static inflate and bind overloads create an
 * instance from R.layout.cell_photo or attach one to an existing view. Each short overload fills
 * in DataBindingUtil's default component and delegates to a longer one, which calls
 * ViewDataBinding.inflateInternal or bind.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportViewHolder;

/**
 * Base for the cell_photo layout: a zoomable PhotoView avatar, bound to a ReportViewHolder model.
 */
public abstract class CellPhotoBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView avatar;

  @Bindable
  protected ReportViewHolder mModel;

  protected CellPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * CellPhotoBindingImpl stores the value in mModel, which getModel returns.
   */
  public abstract void setModel(@Nullable ReportViewHolder Model);

  @Nullable
  public ReportViewHolder getModel() {
    return mModel;
  }

  @NonNull
  public static CellPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellPhotoBinding>inflateInternal(inflater, R.layout.cell_photo, root, attachToRoot, component);
  }

  @NonNull
  public static CellPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is inflated without being added to
    // any parent.
    return ViewDataBinding.<CellPhotoBinding>inflateInternal(inflater, R.layout.cell_photo, null, false, component);
  }

  public static CellPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from cell_photo. The cast fails if the returned binding
    // is of another type.
    return (CellPhotoBinding)bind(component, view, R.layout.cell_photo);
  }
}
