/*
 * Keeps a date picker in a dialog layout in two-way sync with a FieldModel's dateValue. In the
 * forward direction, executeBindings reads model.getDateValue() when the model, its value or its
 * dateValue changes, and passes it to the picker adapter's setDate. In the backward direction, a
 * change listener installed once on the initial pass runs pickerdateAttrChanged. That listener
 * reads the picker's date and writes it into model.setDateValue. Bits in mDirtyFlags, set by
 * setModel, onChangeModel and invalidateAll, decide what each pass touches.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;

@SuppressWarnings("unchecked")
public class FieldDatetimeDialogBindingImpl extends FieldDatetimeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener pickerdateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.dateValue
            //         is model.setDateValue()
            java.util.Date modelDateValue = null;
            boolean modelJavaLangObjectNull = false;
            com.obleza.norsarix.support.FieldModel model = mModel;

            modelDateValue = com.obleza.view.databinding.SingleDateAndTimePickerBindingAdapter.getDate(picker);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setDateValue(((java.util.Date) modelDateValue));
            }
        }
    };

    public FieldDatetimeDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the FrameLayout root at index 0 and the picker at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FieldDatetimeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed object, the model, which setModel
        // registers under id 0.
        super(bindingComponent, root, 1
            , (com.obleza.view.widget.DateAndTimePicker) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picker.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which both sets the picker's date and installs the change
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks tested in executeBindings, so this one bit makes the
                // next pass push the date and install the listener.
                mDirtyFlags = 0x8L;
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
            setModel((com.obleza.norsarix.support.FieldModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.support.FieldModel Model) {
        // Observation moves to this model under local id 0, which onFieldChange routes to
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies in mask 0xb, so the picker is set from the new model, but not in 0x8, so
            // the listener is not installed a second time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.support.FieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR.value and BR.dateValue both set 0x2, so either property refreshes the picker. Other ids return false.
     */
    private boolean onChangeModel(com.obleza.norsarix.support.FieldModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dateValue) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so notifications that arrive mid-pass schedule
            // another pass instead of being erased.
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.support.FieldModel model = mModel;
        java.util.Date modelDateValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        model.getValue();
                    }
            }
            // Example: a BR.dateValue change sets 0x2; 0x2 & 0xb is 2, so the date is read and
            // pushed, while 0x2 & 0x8 is 0, so the listener is left as it is.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (model != null) {
                        // read model.dateValue
                        modelDateValue = model.getDateValue();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no model, modelDateValue stays null and the adapter receives null.
            com.obleza.view.databinding.SingleDateAndTimePickerBindingAdapter.setDate(this.picker, modelDateValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // No plain date-changed listener is given, only the inverse listener that writes the
            // picker's date back to the model.
            com.obleza.view.databinding.SingleDateAndTimePickerBindingAdapter.setChangedListener(this.picker, (com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker.OnDateChangedListener)null, pickerdateAttrChanged);
        }
    }
    // dirty flags: 0x1 model, 0x2 model date/value, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
