/*
 * Provides the abstract binding for the cell_button layout. It exposes a LinearLayout content and
 * a plain Button disclosure, plus a bindable ReportViewHolder model. The static helpers without a
 * component argument use DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads call inflateInternal or bind with R.layout.cell_button and cast the
 * result.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;

public abstract class CellButtonBinding extends ViewDataBinding {
    @NonNull
        public final LinearLayout content;
      @NonNull
        public final Button disclosure;
  @Bindable
  protected com.obleza.norsarix.app.report.ReportViewHolder mModel;

  /**
   * The subclass passes the views already cast from its bindings array, and they are stored in the
   * public final fields.
   */
  protected CellButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout content, Button disclosure
      ) {
    super(_bindingComponent, _root, _localFieldCount);
            this.content = content;
        this.disclosure = disclosure;
  }
  /**
   * The concrete class implements setModel to store the model, set its dirty bit and request a
   * rebind.
   */
  public abstract void setModel(@Nullable com.obleza.norsarix.app.report.ReportViewHolder Model);

    @Nullable
    public com.obleza.norsarix.app.report.ReportViewHolder getModel() {
        return mModel;
    }

  @NonNull
  public static CellButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, and false only borrows root's layout parameters.
    return (CellButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_button, root, attachToRoot, component);
          }

  @NonNull
  public static CellButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give an unattached view.
    return (CellButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_button, null, false, component);
          }

  @NonNull
  public static CellButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static CellButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to choose which binding class to build.
    return (CellButtonBinding)bind(component, view, R.layout.cell_button);
          }

}
