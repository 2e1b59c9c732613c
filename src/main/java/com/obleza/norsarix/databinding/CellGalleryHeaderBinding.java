/*
 * Provides the abstract binding for the cell_gallery_header layout. It exposes a disclosure
 * ImageView, an infoA TextView and a primaryA TextView, together with a bindable ReportViewHolder
 * model. The static helpers without a component argument use DataBindingUtil's default component
 * and pass it to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.cell_gallery_header and cast the result to this type.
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

public abstract class CellGalleryHeaderBinding extends ViewDataBinding {
    @NonNull
        public final ImageView disclosure;
      @NonNull
        public final TextView infoA;
      @NonNull
        public final TextView primaryA;
  @Bindable
  protected com.obleza.norsarix.app.report.ReportViewHolder mModel;

  /**
   * The three views are passed in already cast and are stored in public final fields so callers
   * can reach them directly.
   */
  protected CellGalleryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView disclosure, TextView infoA, TextView primaryA
      ) {
    super(_bindingComponent, _root, _localFieldCount);
            this.disclosure = disclosure;
        this.infoA = infoA;
        this.primaryA = primaryA;
  }
  /**
   * Implementations of setModel store the model, flag it as dirty and request a rebind.
   */
  public abstract void setModel(@Nullable com.obleza.norsarix.app.report.ReportViewHolder Model);

    @Nullable
    public com.obleza.norsarix.app.report.ReportViewHolder getModel() {
        return mModel;
    }

  @NonNull
  public static CellGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters.
    return (CellGalleryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_gallery_header, root, attachToRoot, component);
          }

  @NonNull
  public static CellGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false produces a view with no parent.
    return (CellGalleryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_gallery_header, null, false, component);
          }

  @NonNull
  public static CellGalleryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellGalleryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to bind decides which binding class is built for the view.
    return (CellGalleryHeaderBinding)bind(component, view, R.layout.cell_gallery_header);
          }

}
