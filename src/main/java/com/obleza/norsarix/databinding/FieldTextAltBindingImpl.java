/*
 * Binds an EditText to a FieldModel in both directions. The model's alignToStart, value and
 * placeholder drive the field's gravity, text and hint, and typed text is written back through
 * setValue. setModel puts the model in observer slot 0, so its notifications reach onChangeModel,
 * which ORs dirty bits under the instance lock. executeBindings snapshots and clears those bits
 * and reapplies only what they cover, and it attaches the text watcher only on a full invalidation
 * (bit 0x10).
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.support.FieldModel;

public class FieldTextAltBindingImpl extends FieldTextAltBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Runs on each text change reported by the watcher and passes the field's current text, as a
     * String, to model.setValue. With no model the edit is not stored. If the model then notifies
     * BR.value, bit 0x4 makes the next rebind set that text on the field.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            FieldModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setValue(callbackArg_0);
            }
        }
    };
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so work is pending until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FieldTextAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root ConstraintLayout at index 0 and the EditText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FieldTextAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and setModel puts the model in it.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask in executeBindings, so a full invalidation reapplies
                // gravity, text, hint and the text watcher.
                mDirtyFlags = 0x10L;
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
        // Only slot 0 exists; any other slot sets no bit and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks everything changed. BR.alignToStart sets 0x2 (alignment, mask 0x13), BR.value sets 0x4 (value,
     * mask 0x15), and BR.placeholder sets 0x8 (placeholder, mask 0x19).
     */
    private boolean onChangeModel(FieldModel Model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.alignToStart: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.value: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.placeholder: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // The snapshot and clear happen under the lock, so bits set during this pass remain
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // model.alignToStart ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL
            int modelAlignToStartJavaLangObjectAndroidGravityCENTERVERTICALAndroidGravityStartAndroidGravityEnd = 0;
            // model == null ? null : model.value
            java.lang.String modelValueJavaLangObjectNullModelValue = null;
            // model
            FieldModel model = mModel;
            // model == null ? null : model.placeholder
            java.lang.String modelPlaceholderJavaLangObjectNullModelPlaceholder = null;
            // model.alignToStart
            boolean modelAlignToStart = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // With no model, alignToStart stays false and gives END combined with CENTER_VERTICAL;
            // true gives START combined with CENTER_VERTICAL.
            if ((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    // read model.alignToStart
                    modelAlignToStart = model.getAlignToStart();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelAlignToStart) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read model.alignToStart ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER_VERTICAL | Gravity.END
                modelAlignToStartJavaLangObjectAndroidGravityCENTERVERTICALAndroidGravityStartAndroidGravityEnd = ((modelAlignToStart) ? ((android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.START)) : ((android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.END)));
            }

            // With no model the value stays null, and null is what gets passed to setText.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.value
                    modelValueJavaLangObjectNullModelValue = model.getValue();
                }
            }

            // With no model the placeholder stays null, and null is passed to setHint.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.placeholder
                    modelPlaceholderJavaLangObjectNullModelPlaceholder = model.getPlaceholder();
                }
            }
        }


        if ((dirtyFlags & 0x13L) != 0) {
            this.editText.setGravity(modelAlignToStartJavaLangObjectAndroidGravityCENTERVERTICALAndroidGravityStartAndroidGravityEnd);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the same androidx TextViewBindingAdapter whose getTextString feeds the inverse
            // listener.
            TextViewBindingAdapter.setText(this.editText, modelValueJavaLangObjectNullModelValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.editText.setHint(modelPlaceholderJavaLangObjectNullModelPlaceholder);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation, so ordinary model changes do not reattach the
            // watcher. All three plain callbacks are null, leaving only the inverse listener to
            // react.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
}
