/*
 * Holds typed references to the thirty views of the cell_basic_inner layout, among them a
 * RecyclerView named subviews and a ProgressBar, plus a nullable ReportViewHolder model. Static
 * inflate and bind factories build an instance. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which inflate or bind
 * R.layout.cell_basic_inner. setModel is abstract and left to a subclass.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.ReportViewHolder;
import com.obleza.view.widget.AvatarImageView;

public abstract class CellBasicInnerBinding extends ViewDataBinding {
  @Bindable
  protected ReportViewHolder mModel;

  /**
   * Here both avatars are AvatarImageView widgets, where cell_activity_detail has a plain
   * ImageView.
   */
  public final AvatarImageView avatar;

  public final AvatarImageView avatarAlt;

  public final ImageView bullet;

  public final ImageView checkmark;

  public final RelativeLayout containerPrimary;

  public final ConstraintLayout content;

  public final TextView details;

  public final Button disclosure;

  public final ImageView iconA;

  public final ImageView iconB;

  public final ImageView iconC;

  /**
   * info is a ConstraintLayout container, unlike the TextViews infoA to infoC.
   */
  public final ConstraintLayout info;

  public final TextView infoA;

  public final TextView infoB;

  public final TextView infoC;

  public final ImageView infoIcon;

  public final ImageView infoIconA;

  public final ImageView infoIconB;

  public final ImageView infoIconC;

  public final TextView label;

  public final TextView primaryA;

  public final TextView primaryB;

  public final TextView primaryC;

  public final ProgressBar progress;

  public final TextView secondaryA;

  public final TextView secondaryB;

  public final TextView secondaryC;

  /**
   * A RecyclerView nested in the cell; it lays out nothing until it has been given a layout
   * manager and an adapter.
   */
  public final RecyclerView subviews;

  public final TextView title;

  public final TextView titleSecondary;

  /**
   * Thirty views arrive in a fixed order that mirrors the fields. Many share a type, so a subclass
   * that passed them out of order would still compile but would fill the wrong fields.
   */
  protected CellBasicInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarImageView avatar, AvatarImageView avatarAlt, ImageView bullet, ImageView checkmark,
      RelativeLayout containerPrimary, ConstraintLayout content, TextView details, Button disclosure,
      ImageView iconA, ImageView iconB, ImageView iconC, ConstraintLayout info, TextView infoA,
      TextView infoB, TextView infoC, ImageView infoIcon, ImageView infoIconA, ImageView infoIconB,
      ImageView infoIconC, TextView label, TextView primaryA, TextView primaryB, TextView primaryC,
      ProgressBar progress, TextView secondaryA, TextView secondaryB, TextView secondaryC,
      RecyclerView subviews, TextView title, TextView titleSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarAlt = avatarAlt;
    this.bullet = bullet;
    this.checkmark = checkmark;
    this.containerPrimary = containerPrimary;
    this.content = content;
    this.details = details;
    this.disclosure = disclosure;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.info = info;
    this.infoA = infoA;
    this.infoB = infoB;
    this.infoC = infoC;
    this.infoIcon = infoIcon;
    this.infoIconA = infoIconA;
    this.infoIconB = infoIconB;
    this.infoIconC = infoIconC;
    this.label = label;
    this.primaryA = primaryA;
    this.primaryB = primaryB;
    this.primaryC = primaryC;
    this.progress = progress;
    this.secondaryA = secondaryA;
    this.secondaryB = secondaryB;
    this.secondaryC = secondaryC;
    this.subviews = subviews;
    this.title = title;
    this.titleSecondary = titleSecondary;
  }

  /**
   * Left to a subclass, which decides how the model reaches these views.
   */
  public abstract void setModel(@Nullable ReportViewHolder model);

  /**
   * Returns the stored model, or null if none has been set.
   */
  @Nullable
  public ReportViewHolder getModel() {
    return mModel;
  }

  /**
   * parent and attachToParent act as in LayoutInflater.inflate, and the default component is used.
   */
  @NonNull
  public static CellBasicInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that takes a parent ends in this inflateInternal call for
   * R.layout.cell_basic_inner.
   */
  @Deprecated
  @NonNull
  public static CellBasicInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellBasicInnerBinding>inflateInternal(inflater, R.layout.cell_basic_inner, parent, attachToParent, component);
  }

  /**
   * With no parent, the root comes back unattached and the layout parameters declared on its root
   * element are not applied.
   */
  @NonNull
  public static CellBasicInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellBasicInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellBasicInnerBinding>inflateInternal(inflater, R.layout.cell_basic_inner, null, false, component);
  }

  /**
   * Needs a view that is the root of an inflated cell_basic_inner layout; the default component is
   * used.
   */
  public static CellBasicInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout to CellBasicInnerBinding.
   */
  @Deprecated
  public static CellBasicInnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellBasicInnerBinding)bind(component, view, R.layout.cell_basic_inner);
  }
}
