/*
 * Two-way binding between a CountDownPicker and a FieldModel's numericValue. From model to view,
 * setModel or a change of value or numericValue sets bit 0x1 or 0x2, and executeBindings pushes
 * numericValue into the picker. From view to model, a full invalidation (bit 0x8) makes
 * executeBindings attach an inverse listener through the project's adapter; that listener reads
 * the picker's duration back and writes it to the current model. The model sits in observable slot
 * 0 so its notifications reach onChangeModel.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;

public class FieldDurationDialogBindingImpl extends FieldDurationDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout pickerContainer;
    /**
     * Runs when the adapter reports a picker change; it reads mModel at that moment, so it follows
     * whichever model was set last and writes nothing while none is set.
     */
    private androidx.databinding.InverseBindingListener pickercountDownDurationAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getNumericValue()
            java.lang.Long callbackArg_0 = com.obleza.view.databinding.CountDownPickerBindingAdapter.getCountDownDuration(picker);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obleza.norsarix.support.FieldModel Model = mModel;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                // If the model raises a numericValue notification for this write, bit 0x2 is set
                // and the value is pushed back to the picker on the next bind.
                Model.setNumericValue((callbackArg_0));
            }
        }
    };

    private FieldDurationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.obleza.view.widget.CountDownPicker) bindings[1]
            );
        // Slot 0 is the root FrameLayout and slot 1 the picker, matching the two views mapBindings
        // is asked to find.
        this.pickerContainer = (android.widget.FrameLayout) bindings[0];
        this.pickerContainer.setTag(null);
        this.picker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
public FieldDurationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x8, and each mask used below (0xb, 0xd, 0x8)
                // includes it.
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
                return onChangeModel((com.obleza.norsarix.support.FieldModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.support.FieldModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            // picker duration
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.numericValue) {
            // picker duration
            synchronized(this) {
                    // value and numericValue share bit 0x2, so either change re-sends numericValue
                    // to the picker.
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
            mDirtyFlags = 0;
        }
        // model
        com.obleza.norsarix.support.FieldModel Model = mModel;
        // model.numericValue
        long modelNumericValue = 0L;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x8, 0x2 and 0x1: a full bind, a new model or a duration change.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (Model != null) {
                        // read model.numericValue
                        modelNumericValue = Model.getNumericValue();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (Model != null) {
                        // read model.value
                        Model.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model sets the picker to 0.
            this.picker.setCountDownDuration(modelNumericValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed, with no OnChanged callback; tying this to bit
            // 0x8 keeps it from being re-attached on each duration change.
            com.obleza.view.databinding.CountDownPickerBindingAdapter.setChangedListener(this.picker, (com.obleza.view.databinding.CountDownPickerBindingAdapter.OnChanged)null, pickercountDownDurationAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
