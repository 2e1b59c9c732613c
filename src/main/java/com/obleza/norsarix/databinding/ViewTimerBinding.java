/*
 * Declares the abstract binding for the view_timer layout. It exposes nineteen views as public
 * final fields and holds a TimerFragment model. It has the same static inflate and bind entry
 * points, which create or attach an instance through ViewDataBinding for R.layout.view_timer. The
 * constructor only stores each view it is handed, and the concrete subclass supplies setModel
 * along with all change tracking and click handling.
 */
package com.obleza.norsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.TimerFragment;

public abstract class ViewTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addTaskNote;

  @NonNull
  public final ImageButton addTimeNote;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final Space bottomBarrier;

  @NonNull
  public final ScrollView emptyItems;

  @NonNull
  public final TextView limitInfo;

  @NonNull
  public final ImageView lvDisclosure;

  @NonNull
  public final ListView mainListview;

  @NonNull
  public final SwipeRefreshLayout mainRefresh;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final LinearLayout projectInfo;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final ImageButton startStop;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final ConstraintLayout timerControls;

  @NonNull
  public final RelativeLayout topArea;

  @NonNull
  public final ImageButton workBreak;

  @NonNull
  public final TextView workedProject;

  @NonNull
  public final TextView workedToday;

  /**
   * Written by the subclass's setModel and returned as stored by getModel, so it is null until a
   * model is assigned. The subclass's click handlers read it at click time.
   */
  @Bindable
  protected TimerFragment mModel;

  /**
   * Parameters follow the field order, each one a view already resolved from the inflated
   * hierarchy. _localFieldCount is the number of observable values the subclass tracks.
   */
  protected ViewTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addTaskNote, ImageButton addTimeNote, LinearLayout bottomArea,
      Space bottomBarrier, ScrollView emptyItems, TextView limitInfo, ImageView lvDisclosure,
      ListView mainListview, SwipeRefreshLayout mainRefresh, TextView noItemsText,
      LinearLayout projectInfo, TextView projectName, ImageButton startStop, TextView taskName,
      ConstraintLayout timerControls, RelativeLayout topArea, ImageButton workBreak,
      TextView workedProject, TextView workedToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaskNote = addTaskNote;
    this.addTimeNote = addTimeNote;
    this.bottomArea = bottomArea;
    this.bottomBarrier = bottomBarrier;
    this.emptyItems = emptyItems;
    this.limitInfo = limitInfo;
    this.lvDisclosure = lvDisclosure;
    this.mainListview = mainListview;
    this.mainRefresh = mainRefresh;
    this.noItemsText = noItemsText;
    this.projectInfo = projectInfo;
    this.projectName = projectName;
    this.startStop = startStop;
    this.taskName = taskName;
    this.timerControls = timerControls;
    this.topArea = topArea;
    this.workBreak = workBreak;
    this.workedProject = workedProject;
    this.workedToday = workedToday;
  }

  /**
   * Implementations store the model and queue a rebind. Passing null makes the subclass's click
   * handlers do nothing.
   */
  public abstract void setModel(@Nullable TimerFragment model);

  @Nullable
  public TimerFragment getModel() {
    return mModel;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewTimerBinding>inflateInternal(inflater, R.layout.view_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<ViewTimerBinding>inflateInternal(inflater, R.layout.view_timer, null, false, component);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from view_timer, and the result is cast to this type.
    return (ViewTimerBinding)bind(component, view, R.layout.view_timer);
  }
}
