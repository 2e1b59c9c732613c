/*
 * Implements the time-entry binding by keeping a bitmask of pending changes and, on each rebind,
 * passing the model's deletable flag to the delete button's visibility. setModel, a change
 * notification from that flag, and invalidateAll each set their own bit (0x2, 0x1 and 0x4) and
 * request a rebind. executeBindings then takes and clears the mask under the object lock and
 * re-reads model.deletable. It moves its single observer registration to the current flag object
 * and hands the boolean to deleteItem. After construction, every access to mDirtyFlags happens
 * inside a block synchronized on the binding.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewTimeEntryBindingImpl extends ViewTimeEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 of the bindings array hold the views found only by id. Slot 0 is the root
        // and slot 1 is the delete button, both located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.bottom_container, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ViewTimeEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a 4-slot array indexed as above, with no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTimeEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for model.deletable. bindings[3], [1] and
        // [2] fill bottomContainer, deleteItem and recyclerView in the superclass's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.deleteItem.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first pass, so deleteItem
        // is bound even before any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // BR.model must match the id notified in setModel. Any other id returns false, and nothing is
        // stored.
        if (BR.model == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setModel((com.obleza.norsarix.app.timesheet.TimeEntryControllerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.timesheet.TimeEntryControllerAdapter Model) {
        // The model itself is not observed. Only its deletable field is, and that registration
        // happens in executeBindings.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a model swap. For example, a clear mask becomes 0x2, and 0x2 & 0x7 =
            // 0x2 passes the test on the next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field: the flag bound through updateRegistration(0,
            // ...).
            case 0 :
                return onChangeModelDeletable((com.obleza.norsarix.kvo.ObservableBooleanKVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDeletable(com.obleza.norsarix.kvo.ObservableBooleanKVO ModelDeletable, int fieldId) {
        // Only BR._all marks the binding dirty. Other ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 means the flag's value changed while the model and flag objects
                    // stayed the same.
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
            // Taking and clearing the mask in one locked step means a change arriving during the
            // rest of this pass sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Stays false when the model or its flag is null, so deleteItem receives false until both
        // exist.
        boolean modelDeletableGet = false;
        com.obleza.norsarix.kvo.ObservableBooleanKVO modelDeletable = null;
        com.obleza.norsarix.app.timesheet.TimeEntryControllerAdapter model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.deletable
                    modelDeletable = model.deletable;
                }
                // Moves observer slot 0 to the current flag object and drops the listener on a
                // previous model's flag. A null value leaves the slot unregistered.
                updateRegistration(0, modelDeletable);


                if (modelDeletable != null) {
                    // read model.deletable.get()
                    modelDeletableGet = modelDeletable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the boolean read in this same pass, so the button follows a newly set model
            // at once.
            com.obleza.view.databinding.ViewBindingAdapter.setVisibility(this.deleteItem, modelDeletableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
