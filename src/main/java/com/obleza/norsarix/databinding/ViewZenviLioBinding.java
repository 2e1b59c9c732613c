/*
 * Gives typed access to the eighteen views of the view_org_quavofen layout and holds the
 * ZenviLioFragment model that its expressions read. Each static inflate and bind overload ends in
 * a ViewDataBinding call with that layout id. That call yields a concrete subclass, which passes
 * the found views to the protected constructor in parameter order. The subclass implements
 * setModel, so watching the model and refreshing the views happen there.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.org.ZenviLioFragment;

/**
 * Typed view handles for the view_org_quavofen layout, bound to an ZenviLioFragment. Every field is
 * non-null, so the layout must contain each of these ids.
 */
public abstract class ViewZenviLioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout createOrg;

  @NonNull
  public final View divider;

  @NonNull
  public final View filler;

  @NonNull
  public final View filler1;

  @NonNull
  public final View filler2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout joinOrg;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final TextView switchAccount;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Returned by getModel; stays null until the subclass's setModel stores a model.
   */
  @Bindable
  protected ZenviLioFragment mModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. Each view argument lands
   * in the field of the same name, so the order of the arguments must match the parameter list.
   */
  protected ViewZenviLioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout createOrg, View divider, View filler, View filler1, View filler2,
      ImageView imageView3, ImageView imageView7, ImageView imageView8, ImageView imageView9,
      ConstraintLayout joinOrg, RelativeLayout logo, TextView switchAccount, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView9,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createOrg = createOrg;
    this.divider = divider;
    this.filler = filler;
    this.filler1 = filler1;
    this.filler2 = filler2;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.joinOrg = joinOrg;
    this.logo = logo;
    this.switchAccount = switchAccount;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.view = view;
  }

  /**
   * Left to the concrete subclass; getModel returns whatever that subclass last stored in mModel.
   */
  public abstract void setModel(@Nullable ZenviLioFragment model);

  @Nullable
  public ZenviLioFragment getModel() {
    return mModel;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * it; this overload uses the default component.
   */
  @NonNull
  public static ViewZenviLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with a caller-chosen binding component; the result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static ViewZenviLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewZenviLioBinding>inflateInternal(inflater, R.layout.view_org_quavofen, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewZenviLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewZenviLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewZenviLioBinding>inflateInternal(inflater, R.layout.view_org_quavofen, null, false, component);
  }

  /**
   * Uses the default binding component and defers to the overload below.
   */
  @NonNull
  public static ViewZenviLioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewZenviLioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_org_quavofen layout.
    return (ViewZenviLioBinding)bind(component, view, R.layout.view_org_quavofen);
  }
}
