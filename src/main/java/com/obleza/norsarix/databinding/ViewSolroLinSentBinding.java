/*
 * Gives typed access to the views of the view_org_join_sent layout and holds the JoinOrgFragment
 * model that the layout's expressions read. The static inflate and bind methods pass that layout
 * id to ViewDataBinding, which builds a concrete subclass and hands the found views to the
 * protected constructor. setModel is abstract, so the subclass handles watching the model and
 * queuing rebinds.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.org.JoinOrgFragment;

public abstract class ViewSolroLinSentBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final View filler;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Written by the subclass's setModel and returned by getModel; null until a model is supplied.
   */
  @Bindable
  protected JoinOrgFragment mModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. Views are passed in the
   * order the subclass takes them from its view array.
   */
  protected ViewSolroLinSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, View filler, RelativeLayout logo, TextView textView5, TextView textView6,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.filler = filler;
    this.logo = logo;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view = view;
  }

  public abstract void setModel(@Nullable JoinOrgFragment model);

  @Nullable
  public JoinOrgFragment getModel() {
    return mModel;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * it; the default component is used.
   */
  @NonNull
  public static ViewSolroLinSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSolroLinSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSolroLinSentBinding>inflateInternal(inflater, R.layout.view_org_join_sent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ViewSolroLinSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSolroLinSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSolroLinSentBinding>inflateInternal(inflater, R.layout.view_org_join_sent, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view_org_join_sent root; the cast relies on the
   * view coming from that layout.
   */
  @NonNull
  public static ViewSolroLinSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSolroLinSentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSolroLinSentBinding)bind(component, view, R.layout.view_org_join_sent);
  }
}
