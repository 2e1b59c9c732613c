/*
 * Binds a single Spinner to a FieldModel in both directions. Model property changes set dirty
 * bits, and each rebind pushes the adapter, clickability and selected position into the spinner.
 * The inverse listener writes a user's selection back through setSelectedIndex. setModel registers
 * the model in observer slot 0, so its notifications reach onChangeModel, which ORs bits into
 * mDirtyFlags under the instance lock. executeBindings snapshots and clears those bits, then
 * reapplies only what the snapshot's masks cover, and it attaches the item-selected listener only
 * on a full invalidation.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.support.FieldModel;
import com.obleza.view.databinding.AdapterViewBindingAdapter;

import java.util.Map;

public class FieldSpinnerBindingImpl extends FieldSpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Fires when the spinner's selection changes and copies the current position into the model.
     * With no model bound, the selection is not stored. If the model then notifies
     * BR.selectedIndex, bit 0x10 is set and the next rebind pushes that index back to the spinner.
     */
    private InverseBindingListener spinnerSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_0 = spinner.getSelectedItemPosition();
            // model
            FieldModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSelectedIndex(callbackArg_0);
            }
        }
    };
    // views
    @NonNull
    private final Spinner spinner;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FieldSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot bindings array holds only the root view, which is the spinner itself; no
        // included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FieldSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and setModel puts the model in it.
        super(bindingComponent, root, 1
            );
        this.spinner = (Spinner) bindings[0];
        this.spinner.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which is the pass that attaches the selection listener
        // under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies inside every mask built from the change bits, so a full
                // invalidation reapplies everything, including the listener.
                mDirtyFlags = 0x40L;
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
            setModel((FieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FieldModel Model) {
        // Slot 0 is re-pointed at the new model before it is stored, so that model's later
        // property changes arrive through onFieldChange.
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
        // Only slot 0 exists, so notifications come from the model; any other slot sets no bit and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits, and BR._all means every property changed. Under the
     * masks in executeBindings, 0x2 and 0x4 gate options and clickability, 0x8 gates the adapter,
     * and 0x10 (shared by BR.value and BR.selectedIndex) gates the selected index.
     */
    private boolean onChangeModel(FieldModel Model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.options: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.updating: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.value: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.selectedIndex: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // model.selectedIndex
            int modelSelectedIndex = 0;
            // model.isUpdating()
            boolean modelIsUpdating = false;
            // model.options
            Map<String, FieldModel.Option> modelOptions = null;
            // model.options.isEmpty
            boolean modelOptionsIsEmpty = false;
            // model.adapter
            Adapter modelAdapter = null;
            // model.adapter == null
            boolean modelAdapterJavaLangObjectNull = false;
            // model.isEnabled
            boolean modelIsEnabled = false;
            // model.options.isEmpty ? false : model.isEnabled
            boolean modelOptionsIsEmptyJavaLangObjectFalseModelClickable = false;
            // adapter handed to the spinner
            Adapter spinnerAdapter = null;

        // model
        FieldModel model = mModel;


        // 0x7f covers every change bit; the derived bits 0x80 through 0x1000 are only set below,
        // from the values read here.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The adapter depends on model, updating and full invalidation (0x49). isUpdating
            // picks one derived bit: 0x1000 when updating, 0x800 otherwise. With no model it
            // counts as not updating.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.isUpdating()
                        modelIsUpdating = model.isUpdating();
                    }

                if((dirtyFlags & 0x49L) != 0) {
                    if(modelIsUpdating) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Clickability depends on model, options, enabled and full invalidation (0x47). The
            // options map sets 0x100 when empty and 0x80 otherwise; a null map, including the
            // no-model case, counts as non-empty.
            if ((dirtyFlags & 0x47L) != 0) {
                    if (model != null) {
                        // read model.options
                        modelOptions = model.getOptions();
                    }


                    if (modelOptions != null) {
                        // read model.options.isEmpty
                        modelOptionsIsEmpty = modelOptions.isEmpty();
                    }
                if((dirtyFlags & 0x47L) != 0) {
                    if(modelOptionsIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // With no model the index stays 0, so position 0 is pushed to the spinner.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.selectedIndex
                        modelSelectedIndex = model.getSelectedIndex();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.value
                        model.getValue();
                    }
            }
        }


        // 0x800 (not updating) is the only case that reads the adapter, and 0x80 (non-empty
        // options) the only case that reads isEnabled.
        if ((dirtyFlags & 0x880L) != 0) {

            if((dirtyFlags & 0x800L) != 0) {
                    if (model != null) {
                        // read model.adapter
                        modelAdapter = model.getAdapter();
                    }

                    // A null adapter sets 0x400, which substitutes FieldModel.EMPTY_ADAPTER below;
                    // a non-null one sets 0x200 and is used as is.
                    modelAdapterJavaLangObjectNull = modelAdapter == null;
                if((dirtyFlags & 0x800L) != 0) {
                    if(modelAdapterJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                    if (model != null) {
                        // read model.isEnabled()
                        modelIsEnabled = model.isEnabled();
                    }
            }
        }

        // While updating, the spinner gets EMPTY_ADAPTER, and the model's adapter is never read.
        if ((dirtyFlags & 0x1000L) != 0) {

            spinnerAdapter = FieldModel.EMPTY_ADAPTER;
        }
        // Clickable is false whenever the options map is empty; otherwise it follows isEnabled.
        // For example, an enabled model with an empty map gives false, and with a one-entry map
        // gives true. With no model, isEnabled is never read and the result is false.
        if ((dirtyFlags & 0x47L) != 0) {

                if(modelOptionsIsEmpty) {
                    modelOptionsIsEmptyJavaLangObjectFalseModelClickable = false;
                }
                else {
                    modelOptionsIsEmptyJavaLangObjectFalseModelClickable = modelIsEnabled;
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

            spinnerAdapter = FieldModel.EMPTY_ADAPTER;
        }
        // When not updating, a null model adapter is replaced by the EMPTY_ADAPTER chosen under
        // 0x400.
        if ((dirtyFlags & 0x800L) != 0) {
            if (modelAdapterJavaLangObjectNull) {
                modelAdapter = spinnerAdapter;
            }
        }
        else {
            modelAdapter = null;
        }
        // The final choice is EMPTY_ADAPTER while updating; otherwise it is the model's adapter,
        // or EMPTY_ADAPTER when that is null. Outside mask 0x49 the adapter is not reapplied.
        if ((dirtyFlags & 0x49L) != 0) {

            if (!modelIsUpdating) {
                    spinnerAdapter = modelAdapter;
            }
        }
        else {
            spinnerAdapter = null;
        }

        if ((dirtyFlags & 0x47L) != 0) {
            this.spinner.setClickable(modelOptionsIsEmptyJavaLangObjectFalseModelClickable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The adapter is set through AdapterViewBindingAdapter from
            // com.obleza.view.databinding, while selection below uses the androidx class of the
            // same name.
            AdapterViewBindingAdapter.setAdapter(this.spinner, spinnerAdapter);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Runs after the adapter is set, so the position refers to the adapter just applied.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, modelSelectedIndex);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on full invalidation, so ordinary model changes do not reattach the
            // listener. Both item callbacks are null, leaving only the inverse listener to react.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerSelectedItemPositionAttrChanged);
        }
    }
}
