/*
 * Shows a FieldModel's duration in a TextView and hands clicks back to the model. Changes to value
 * or numericValue, placeholder and valid set bits 0x2, 0x4 and 0x8, a new model sets 0x1, and
 * invalidateAll sets 0x20. executeBindings updates the text, hint and strike state only for the
 * masks those bits hit. The click listener, built once in the constructor, is attached only on a
 * full invalidation and forwards to _internalCallbackOnClick, which asks the model to prompt with
 * the duration dialog layout.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class FieldDurationBindingImpl extends FieldDurationBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once per binding; the id 1 it is built with comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener clickCallback;

    public FieldDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FieldDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.control.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when the first bind attaches it.
        clickCallback = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Slot 0 registration routes the model's property notifications into onFieldChange; a null
        // model drops the previous one's registration.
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
            // duration text
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.numericValue) {
            // duration text
            synchronized(this) {
                    // value and numericValue share bit 0x2, so a change to either re-formats the
                    // displayed text from numericValue.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.placeholder) {
            // hint
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.valid) {
            // strike-through
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // model.getPlaceholder()
        java.lang.String modelGetPlaceholder = null;
        // model.numericValue
        long modelNumericValue = 0L;
        // model.valid
        boolean modelValid = false;
        // RegionFormats.formatDuration(model.numericValue, 3)
        java.lang.String modelNumericValueRegionFormatsFormatDuration3 = null;

        // 0x3f covers every bit set in this class, so with none dirty no model getter runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                    if (Model != null) {
                        // read model.valid
                        modelValid = Model.isValid();
                    }


                    // read !model.valid
                    modelValid = !modelValid;
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (Model != null) {
                        // read model.numericValue
                        modelNumericValue = Model.getNumericValue();
                    }


                    // read RegionFormats.formatDuration(model.numericValue, 3)
                    modelNumericValueRegionFormatsFormatDuration3 = com.obleza.norsarix.support.RegionFormats.formatDuration(modelNumericValue, 3);
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (Model != null) {
                        // read model.value
                        Model.getValue();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (Model != null) {
                        // read model.getPlaceholder()
                        modelGetPlaceholder = Model.getPlaceholder();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.control, modelNumericValueRegionFormatsFormatDuration3);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.control.setHint(modelGetPlaceholder);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.obleza.view.databinding.TextViewBindingAdapter.setExtStrike(this.control, modelValid);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the 0x20 bit attaches the listener, so replacing the model keeps the same
            // listener, which reads mModel at click time.
            this.control.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.obleza.norsarix.support.FieldModel Model = mModel;
        // Model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (Model) != (null);
        // A click does nothing when there is no model, or no view to take a Context from.
        if (modelJavaLangObjectNull && callbackArg_0 != null) {




            callbackArg_0.getContext();
            // Passes the layout that FieldDurationDialogBinding binds.
            Model.prompt(callbackArg_0.getContext(), R.layout.field_duration_dialog);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
