/*
 * Binds an AddTaskFragment's fields adapter to the layout's RecyclerView, which is also the root
 * view. Unlike the report bindings, the model is observed here: setModel registers it at field
 * slot 0. When the model reports a whole-object change, onFieldChange routes to onChangeModel,
 * which sets the model bit. The next executeBindings then reads getFieldsAdapter again and hands
 * it to the RecyclerView.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;

public class ViewTasksAddBindingImpl extends ViewTasksAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs lookup by id, because the only bound view is the root.
        sViewsWithIds = null;
    }

    public ViewTasksAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since slot 0 is the root RecyclerView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTasksAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves the single observed field, slot 0, which setModel fills with the
        // model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.tasks.AddTaskFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.tasks.AddTaskFragment Model) {
        // updateRegistration moves the slot-0 listener from any previous model to this one, so
        // only the current model can trigger onFieldChange; with null the listener is simply
        // removed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every notice from the model arrives
                // here.
                return onChangeModel((com.obleza.norsarix.app.tasks.AddTaskFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.app.tasks.AddTaskFragment Model, int fieldId) {
        // BR._all means the whole object changed. Changes to single properties are ignored,
        // since only getFieldsAdapter is read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.tasks.AddTaskFragment model = mModel;
        androidx.recyclerview.widget.RecyclerView.Adapter modelFieldsAdapter = null;

        // 0x3 matches a changed model (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getFieldsAdapter()
                    modelFieldsAdapter = model.getFieldsAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, null is passed as the adapter. The cast to
            // Adapter<FieldViewHolder> is unchecked, so the item type is not verified at run time.
            com.obleza.view.databinding.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, (androidx.recyclerview.widget.RecyclerView.Adapter<com.obleza.norsarix.support.FieldViewHolder>) modelFieldsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
