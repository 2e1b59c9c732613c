/*
 * Provides the abstract binding type for the cell_basic_themeless layout, holding a bindable
 * ReportViewHolder model that the concrete subclass sets. The static inflate and bind helpers
 * without a component argument take DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.cell_basic_themeless and cast the result to this type.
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

public abstract class CellBasicThemelessBinding extends ViewDataBinding {
  @Bindable
  protected com.obleza.norsarix.app.report.ReportViewHolder mModel;

  protected CellBasicThemelessBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setModel(@Nullable com.obleza.norsarix.app.report.ReportViewHolder Model);

    @Nullable
    public com.obleza.norsarix.app.report.ReportViewHolder getModel() {
        return mModel;
    }

  @NonNull
  public static CellBasicThemelessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellBasicThemelessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the new view to root, while false only
    // uses root for layout parameters.
    return (CellBasicThemelessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_basic_themeless, root, attachToRoot, component);
          }

  @NonNull
  public static CellBasicThemelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellBasicThemelessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a view that is not attached to any parent.
    return (CellBasicThemelessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_basic_themeless, null, false, component);
          }

  @NonNull
  public static CellBasicThemelessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellBasicThemelessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the given view.
    return (CellBasicThemelessBinding)bind(component, view, R.layout.cell_basic_themeless);
          }

}
