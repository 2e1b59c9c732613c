/*
 * Binds a field-list screen to a BaseFieldFragment: recyclerView gets model.getFieldsAdapter(),
 * and deleteItem's visibility follows the observable model.deletable. Two observable slots are
 * used: slot 0 for the model and slot 1 for the deletable ObservableBoolean. Slot 1 is
 * re-registered on every binding pass so it tracks whatever instance model.deletable holds.
 * Changes set dirty bits, and executeBindings clears them under the lock and updates only the
 * views those bits affect.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FieldViewHolder;

public class ViewBaseFieldBindingImpl extends ViewBaseFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bottom_container has no bound expression, so it is found by id and stored at index 3.
        sViewsWithIds.put(R.id.bottom_container, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ViewBaseFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBaseFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots; bindings[3] is the container, bindings[2] the button and
        // bindings[1] the RecyclerView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.deleteItem.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.shared.BaseFieldFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.shared.BaseFieldFragment Model) {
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
                return onChangeModel((com.obleza.norsarix.shared.BaseFieldFragment) object, fieldId);
            case 1 :
                // Slot 1 holds model.deletable, registered during executeBindings.
                return onChangeModelDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.shared.BaseFieldFragment Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only 0x2, which passes the 0x7 visibility test but not the 0x5 adapter test, so
     * toggling deletable never resets the adapter.
     */
    private boolean onChangeModelDeletable(androidx.databinding.ObservableBoolean ModelDeletable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during the pass set bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelDeletable = false;
        com.obleza.norsarix.shared.BaseFieldFragment model = mModel;
        androidx.databinding.ObservableBoolean modelDeletable1 = null;
        RecyclerView.Adapter<FieldViewHolder> modelGetFieldsAdapter = null;

        // Example: a new model sets 0x1, so both visibility and adapter update; a deletable toggle
        // sets 0x2, so 0x2 & 0x5 is 0 and only visibility updates.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.deletable
                    modelDeletable1 = model.deletable;
                }


                // Re-registering here moves slot 1 to the current ObservableBoolean; with a null
                // model or null field, the slot is left with nothing to observe.
                updateRegistration(1, modelDeletable1);


                // A missing deletable leaves the value false.
                if (modelDeletable1 != null) {
                    // read model.deletable.get()
                    modelDeletable = modelDeletable1.get();
                }
                // The adapter is read only when the model changed or on full invalidation.
                if ((dirtyFlags & 0x5L) != 0 && model != null) {
                    // read model.getFieldsAdapter()
                    modelGetFieldsAdapter = model.getFieldsAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.obleza.view.databinding.ViewBindingAdapter.setVisibility(this.deleteItem, modelDeletable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model passes a null adapter to the RecyclerView.
            com.obleza.view.databinding.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, modelGetFieldsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.deletable
        flag 2 (0x4L): null
    flag mapping end*/
}
