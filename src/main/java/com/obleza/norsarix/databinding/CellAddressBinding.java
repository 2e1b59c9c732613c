/*
 * Holds typed references to the twenty-four views of the cell_address layout and a nullable
 * ReportViewHolder model, and provides static inflate and bind factories that return an instance.
 * Calls that omit the component fetch DataBindingUtil.getDefaultComponent() and pass it to the
 * deprecated overloads. Those overloads inflate or bind R.layout.cell_address through
 * ViewDataBinding. setModel is abstract; CellAddressBindingImpl stores the model, and in that
 * subclass only the disclosure button's click uses it.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportViewHolder;
import com.obleza.view.widget.AvatarImageView;

public abstract class CellAddressBinding extends ViewDataBinding {
  /**
   * CellAddressBindingImpl reads this only when disclosure is clicked; it stays null until
   * setModel is called.
   */
  @Bindable
  protected ReportViewHolder mModel;

  /**
   * avatar and avatarAlt are AvatarImageView widgets rather than plain ImageView, so callers get
   * that widget type directly.
   */
  public final AvatarImageView avatar;

  public final AvatarImageView avatarAlt;

  /**
   * barrierEnd and barrierInfo are ConstraintLayout Barrier helpers; they position other views and
   * draw no content of their own.
   */
  public final Barrier barrierEnd;

  public final Barrier barrierInfo;

  public final ImageView bullet;

  public final ImageView checkmark;

  public final RelativeLayout containerPrimary;

  public final ConstraintLayout content;

  /**
   * The only view the subclass wires up: its click calls triggerAction("select") on the model when
   * one is set.
   */
  public final Button disclosure;

  public final TextView infoA;

  public final TextView infoB;

  public final TextView infoC;

  public final ImageView infoIconA;

  public final ImageView infoIconB;

  public final ImageView infoIconC;

  public final TextView label;

  public final TextView primaryA;

  public final TextView primaryB;

  public final TextView primaryC;

  public final TextView secondaryA;

  public final TextView secondaryB;

  public final TextView secondaryC;

  public final TextView title;

  public final TextView titleSecondary;

  /**
   * Each argument lands in the field of the same name. A subclass must keep this parameter order,
   * because the types alone cannot tell the eleven TextViews apart.
   */
  protected CellAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarImageView avatar, AvatarImageView avatarAlt, Barrier barrierEnd, Barrier barrierInfo,
      ImageView bullet, ImageView checkmark, RelativeLayout containerPrimary,
      ConstraintLayout content, Button disclosure, TextView infoA, TextView infoB, TextView infoC,
      ImageView infoIconA, ImageView infoIconB, ImageView infoIconC, TextView label, TextView primaryA,
      TextView primaryB, TextView primaryC, TextView secondaryA, TextView secondaryB,
      TextView secondaryC, TextView title, TextView titleSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarAlt = avatarAlt;
    this.barrierEnd = barrierEnd;
    this.barrierInfo = barrierInfo;
    this.bullet = bullet;
    this.checkmark = checkmark;
    this.containerPrimary = containerPrimary;
    this.content = content;
    this.disclosure = disclosure;
    this.infoA = infoA;
    this.infoB = infoB;
    this.infoC = infoC;
    this.infoIconA = infoIconA;
    this.infoIconB = infoIconB;
    this.infoIconC = infoIconC;
    this.label = label;
    this.primaryA = primaryA;
    this.primaryB = primaryB;
    this.primaryC = primaryC;
    this.secondaryA = secondaryA;
    this.secondaryB = secondaryB;
    this.secondaryC = secondaryC;
    this.title = title;
    this.titleSecondary = titleSecondary;
  }

  /**
   * CellAddressBindingImpl stores the model, flags it and requests a rebind.
   */
  public abstract void setModel(@Nullable ReportViewHolder model);

  @Nullable
  public ReportViewHolder getModel() {
    return mModel;
  }

  /**
   * parent and attachToParent act as in LayoutInflater.inflate; with attachToParent false, the
   * caller must add the root view itself.
   */
  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent ends in this inflateInternal call.
   */
  @Deprecated
  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellAddressBinding>inflateInternal(inflater, R.layout.cell_address, parent, attachToParent, component);
  }

  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the root.
   */
  @Deprecated
  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAddressBinding>inflateInternal(inflater, R.layout.cell_address, null, false, component);
  }

  /**
   * Binds to a view that is already the root of an inflated cell_address layout, using the default
   * component.
   */
  public static CellAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for R.layout.cell_address to this type.
   */
  @Deprecated
  public static CellAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellAddressBinding)bind(component, view, R.layout.cell_address);
  }
}
