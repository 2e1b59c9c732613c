/*
 * Abstract typed holder for cell_toast. A subclass constructor passes in the title TextView, and
 * the subclass's setModel stores the model that getModel returns. The static inflate and bind
 * overloads produce instances from R.layout.cell_toast. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportViewHolder;

/**
 * Base for the cell_toast layout: a single title TextView, bound to a ReportViewHolder model.
 */
public abstract class CellToastBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected ReportViewHolder mModel;

  protected CellToastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setModel(@Nullable ReportViewHolder Model);

  @Nullable
  public ReportViewHolder getModel() {
    return mModel;
  }

  @NonNull
  public static CellToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding of the inflated root. With attachToRoot true, the root is also added to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellToastBinding>inflateInternal(inflater, R.layout.cell_toast, root, attachToRoot, component);
  }

  @NonNull
  public static CellToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated unattached.
    return ViewDataBinding.<CellToastBinding>inflateInternal(inflater, R.layout.cell_toast, null, false, component);
  }

  public static CellToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view already inflated from cell_toast.
    return (CellToastBinding)bind(component, view, R.layout.cell_toast);
  }
}
