/*
 * Abstract binding for the view_calendar layout: it exposes a Barrier, four Buttons and the
 * calendar RecyclerView as public final fields, and holds a CalendarFragment model that a subclass
 * sets. Every static inflate and bind overload resolves through ViewDataBinding with that layout
 * id and casts the result to this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.obleza.norsarix.app.report.CalendarFragment;

public abstract class ViewCalendarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierQuickButtons;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.widget.Button button3;
    @NonNull
    public final android.widget.Button button4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView calendar;
    @Bindable
    protected CalendarFragment mModel;

    /**
     * The six views come in positional order from the subclass, so the order of the arguments
     * decides which view lands in which field.
     */
    protected ViewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierQuickButtons
        , android.widget.Button button
        , android.widget.Button button2
        , android.widget.Button button3
        , android.widget.Button button4
        , androidx.recyclerview.widget.RecyclerView calendar
    ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierQuickButtons = barrierQuickButtons;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.calendar = calendar;
    }
    /**
     * Each subclass stores the model, registers it for changes and schedules a rebind.
     */
    public abstract void setModel(@Nullable CalendarFragment Model);
    @Nullable
    public CalendarFragment getModel() {
        return mModel;
    }
    @NonNull
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through; with attachToRoot false the view takes root's layout
        // params but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_calendar, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view has no parent layout params.
        return (ViewCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_calendar, null, false, component);
    }
    @NonNull
    public static ViewCalendarBinding bind(@NonNull android.view.View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding type for the given view before the
        // cast.
        return (ViewCalendarBinding) bind(component, view, R.layout.view_calendar);
    }
}
