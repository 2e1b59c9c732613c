/*
 * Binds a FieldModel to one TextView, which shows a formatted date, a hint and a strike-through
 * state, and opens a dialog built from field_datetime_dialog when tapped. Model setters and
 * property notifications only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads only the getters each bit needs, and pushes the results to the view.
 * The click callback is created in the constructor, attached on the initial pass, and reads mModel
 * at tap time.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.RegionFormats;

@SuppressWarnings("unchecked")
public class FieldDatetimeBindingImpl extends FieldDatetimeBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;

    public FieldDatetimeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's single bound view into a one-element array, and index
        // 0 becomes control.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FieldDatetimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag the layout used to mark control for mapBindings.
        this.control.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback28, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x20 alone is enough, since every mask
                // tested in executeBindings includes 0x20, so one pass refreshes text, hint,
                // strike and click listener.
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
        // BR.model is the model variable id, the same one notified in setModel. Any other id returns
        // false, so the caller knows the variable was not taken.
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
        // Moves the observation under local field id 0 to this model, so its property changes
        // arrive in onFieldChange as case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in the text, hint and strike masks but not in 0x20, so a new model refreshes
            // all three without attaching the click listener again.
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
     * Maps model property ids to dirty bits. BR.value and BR.dateValue share 0x2, so either one refreshes the
     * date text. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeModel(com.obleza.norsarix.support.FieldModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The model reported a change to all its properties, so 0x1 forces the same
                    // refresh as assigning a new model.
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
        else if (fieldId == BR.placeholder) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dateValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.valid) {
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
            // Snapshot and clear under the lock, so changes that land during this pass set fresh
            // bits for another rebind instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPlaceholder = null;
        boolean modelStrikeFlag = false;
        java.util.Date modelDateValue = null;
        com.obleza.norsarix.support.FieldModel model = mModel;
        java.lang.String date = null;

        // Example: a BR.value change leaves only 0x2 set; 0x2 matches 0x23, so the date text is
        // redone, but it matches neither 0x25 nor 0x29, so hint and strike keep their old values.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    model.getValue();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // With no model, isValid is never read and the flag stays false, so after the
                // negation below, text with no model set is struck through.
                if (model != null) {
                    modelStrikeFlag = model.isValid();
                }
                // strike the text through while the value is not valid
                modelStrikeFlag = !modelStrikeFlag;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    modelDateValue = model.getDateValue();
                }
                // Runs even when model is null, in which case formatDate receives a null date.
                date = RegionFormats.formatDate(modelDateValue, "EEE, MMM dd LL");
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    modelPlaceholder = model.getPlaceholder();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.control, date);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.control.setHint(modelPlaceholder);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.obleza.view.databinding.TextViewBindingAdapter.setExtStrike(this.control, modelStrikeFlag);
        }
        // Only the initial-binding bit attaches the listener, so it is set once per invalidateAll
        // and not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.control.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the tap happens, not when the listener was built.
        com.obleza.norsarix.support.FieldModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // A tap with no model set, or with no view passed in, does nothing.
        if (modelJavaLangObjectNull && callbackArg_0 != null) {
            callbackArg_0.getContext();
            model.prompt(callbackArg_0.getContext(),R.layout.field_datetime_dialog);
        }
    }
    // dirty flags: 0x1 model, 0x2 model date/value, 0x4 model placeholder, 0x8 model validity, 0x20 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
