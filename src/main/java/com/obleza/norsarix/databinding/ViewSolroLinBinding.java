/*
 * Gives typed access to the views of the view_org_join layout and holds the JoinOrgFragment model
 * that the layout's expressions read. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which builds a concrete subclass and hands the found views to the protected
 * constructor. setModel is abstract, so the subclass decides how the model is watched and when the
 * views are rebound.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.org.JoinOrgFragment;

public abstract class ViewSolroLinBinding extends ViewDataBinding {
  @NonNull
  public final TextView createOrg;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText email;

  @NonNull
  public final View filler;

  @NonNull
  public final ImageView label;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written by the subclass's setModel and returned by getModel; stays null until a model is
   * supplied.
   */
  @Bindable
  protected JoinOrgFragment mModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The views arrive in the
   * order the subclass takes them from its view array, so each argument must already have the
   * declared type.
   */
  protected ViewSolroLinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createOrg, View divider, EditText email, View filler, ImageView label,
      RelativeLayout logo, Button send, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createOrg = createOrg;
    this.divider = divider;
    this.email = email;
    this.filler = filler;
    this.label = label;
    this.logo = logo;
    this.send = send;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setModel(@Nullable JoinOrgFragment model);

  @Nullable
  public JoinOrgFragment getModel() {
    return mModel;
  }

  /**
   * Layout params come from root, and attachToRoot decides whether the inflated tree is also added
   * to it. Both values pass unchanged to the component overload, together with the default
   * component.
   */
  @NonNull
  public static ViewSolroLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with a caller-chosen binding component in place of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static ViewSolroLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSolroLinBinding>inflateInternal(inflater, R.layout.view_org_join, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewSolroLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSolroLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSolroLinBinding>inflateInternal(inflater, R.layout.view_org_join, null, false, component);
  }

  /**
   * Returns the binding for an already inflated view_org_join root, using the default component;
   * the cast relies on the view coming from that layout.
   */
  @NonNull
  public static ViewSolroLinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSolroLinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSolroLinBinding)bind(component, view, R.layout.view_org_join);
  }
}
