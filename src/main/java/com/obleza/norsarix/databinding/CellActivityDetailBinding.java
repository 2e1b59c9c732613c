/*
 * Holds typed references to the eleven views of the cell_activity_detail layout and a nullable
 * ReportViewHolder model, and offers static inflate and bind factories that return an instance.
 * The factories that take no component fetch DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.cell_activity_detail. setModel is abstract; CellActivityDetailBindingImpl stores the
 * model and rebinds the views from it.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportViewHolder;

public abstract class CellActivityDetailBinding extends ViewDataBinding {
  /**
   * Set by setModel and read by CellActivityDetailBindingImpl on each rebind and each click; it
   * stays null until a model is given.
   */
  @Bindable
  protected ReportViewHolder mModel;

  /**
   * Clicking it calls triggerAction("gallery") on the model, through the listener that
   * CellActivityDetailBindingImpl attaches.
   */
  public final ImageView avatar;

  public final ConstraintLayout imageContainer;

  public final TextView infoA;

  public final TextView infoB;

  /**
   * Visible only while the model reports the avatar as visible, otherwise GONE.
   */
  public final ConstraintLayout infoContainer;

  public final TextView primaryA;

  public final TextView primaryB;

  public final ProgressBar progress;

  public final TextView secondaryA;

  public final TextView secondaryB;

  public final TextView secondaryC;

  /**
   * Views arrive already looked up, in this fixed order, and each is stored in the field of the
   * same name. A subclass must pass them in exactly this order, because many share a type and a
   * swap would still compile.
   */
  protected CellActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout imageContainer, TextView infoA,
      TextView infoB, ConstraintLayout infoContainer, TextView primaryA, TextView primaryB,
      ProgressBar progress, TextView secondaryA, TextView secondaryB, TextView secondaryC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.imageContainer = imageContainer;
    this.infoA = infoA;
    this.infoB = infoB;
    this.infoContainer = infoContainer;
    this.primaryA = primaryA;
    this.primaryB = primaryB;
    this.progress = progress;
    this.secondaryA = secondaryA;
    this.secondaryB = secondaryB;
    this.secondaryC = secondaryC;
  }

  /**
   * The subclass stores the model and requests a rebind, so the views follow the new model.
   */
  public abstract void setModel(@Nullable ReportViewHolder model);

  @Nullable
  public ReportViewHolder getModel() {
    return mModel;
  }

  /**
   * parent and attachToParent act as in LayoutInflater.inflate, and the default component is
   * looked up on each call.
   */
  @NonNull
  public static CellActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate also ends here, with the default component.
   */
  @Deprecated
  @NonNull
  public static CellActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellActivityDetailBinding>inflateInternal(inflater, R.layout.cell_activity_detail, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and the caller must add it.
   */
  @NonNull
  public static CellActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellActivityDetailBinding>inflateInternal(inflater, R.layout.cell_activity_detail, null, false, component);
  }

  /**
   * Meant for a view that is already the root of an inflated cell_activity_detail layout; the
   * result is cast to this type.
   */
  public static CellActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellActivityDetailBinding)bind(component, view, R.layout.cell_activity_detail);
  }
}
