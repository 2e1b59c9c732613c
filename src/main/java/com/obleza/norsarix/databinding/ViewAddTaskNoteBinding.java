/*
 * Abstract binding for the view_add_task_note layout: it holds the note EditText and the photos
 * RecyclerView as public final fields, plus the AddTaskNoteFragment model that a subclass sets.
 * Every static inflate and bind call goes through ViewDataBinding with that layout id and casts
 * the result to this type. The overloads without a component fill in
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
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;

public abstract class ViewAddTaskNoteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText notesText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photosList;
    @Bindable
    protected AddTaskNoteFragment mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the note screen
     * passes 1.
     */
    protected ViewAddTaskNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText notesText
        , androidx.recyclerview.widget.RecyclerView photosList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notesText = notesText;
        this.photosList = photosList;
    }
    public abstract void setModel(@Nullable com.obleza.norsarix.app.timer.AddTaskNoteFragment Model);
    @Nullable
    public com.obleza.norsarix.app.timer.AddTaskNoteFragment getModel() {
        return mModel;
    }
    @NonNull
    public static ViewAddTaskNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight through to inflation; with attachToRoot false the view
        // gets root's layout params but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAddTaskNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewAddTaskNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_add_task_note, root, attachToRoot, component);
    }
    @NonNull
    public static ViewAddTaskNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAddTaskNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view has no parent layout params.
        return (ViewAddTaskNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_add_task_note, null, false, component);
    }
    @NonNull
    public static ViewAddTaskNoteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAddTaskNoteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build around a view that is already
        // inflated.
        return (ViewAddTaskNoteBinding) bind(component, view, R.layout.view_add_task_note);
    }
}
