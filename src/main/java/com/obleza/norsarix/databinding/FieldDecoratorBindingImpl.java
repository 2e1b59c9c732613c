/*
 * Keeps a field's label text, label width, label color and progress indicator in step with a
 * FieldModel. setModel, or a property change from the registered model, sets bits in mDirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose masks they hit. Bits 0x2, 0x4, 0x8 and 0x10 track updating, preferredLabelWidth,
 * label and enabled. Bit 0x1 marks a new model or a change of every property, and 0x20 marks a
 * full invalidation, so both fall in every view's mask. mDirtyFlags is read and written under the
 * object's lock.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class FieldDecoratorBindingImpl extends FieldDecoratorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obleza.norsarix.R.id.placeholder_control, 3);
    }
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FieldDecoratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the four bound views in the inflated tree before the private constructor casts
        // them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FieldDecoratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and only slot 0, the model, is ever registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Placeholder) bindings[3]
            );
        // Clears the binding tags mapBindings used to find these views; setRootTag then tags the
        // root with this binding.
        this.content.setTag(null);
        this.label.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a first full bind, so the views get their default
        // state even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is in every view mask and makes any
                // narrower pending bits redundant.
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
        // Registers the model in slot 0 so its property changes reach onFieldChange; passing null
        // drops the previous model's registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes every view re-read the new model on the next bind.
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
        // BR._all means every property changed. Bit 0x1 is in every mask, so all views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.updating) {
            // progress visibility
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.preferredLabelWidth) {
            // label width
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            // label text
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            // label color
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Properties not listed above return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.obleza.norsarix.support.FieldModel Model = mModel;
        // model.updating
        boolean modelUpdating = false;
        // model.isEnabled()
        boolean modelIsEnabled = false;
        // model.label
        java.lang.String modelLabel = null;
        // model.preferredLabelWidth
        int modelPreferredLabelWidth = 0;
        // model.preferredLabelWidth == 0
        boolean modelPreferredLabelWidthLabelWidthJavaLangInt0 = false;
        int labelWidth = 0;

        // 0x3f covers all six request bits, so no model getter runs when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x23L) != 0)) {
                    // With a null model every read keeps its default: not updating, disabled, no
                    // label text and width 0, which then selects the standard width.
                    if (Model != null) {
                        // read model.updating
                        modelUpdating = Model.isUpdating();
                    }
            }

            if (((dirtyFlags & 0x31L) != 0)) {

                    if (Model != null) {
                        // read model.isEnabled()
                        modelIsEnabled = Model.isEnabled();
                    }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(modelIsEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (Model != null) {
                        // read model.label
                        modelLabel = Model.getLabel();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (Model != null) {
                        // read model.preferredLabelWidth
                        modelPreferredLabelWidth = Model.getPreferredLabelWidth();
                    }


                    // read model.preferredLabelWidth == 0
                    modelPreferredLabelWidthLabelWidthJavaLangInt0 = (modelPreferredLabelWidth) == (0);
                if ((dirtyFlags & 0x25L) != 0) {
                    if(modelPreferredLabelWidthLabelWidthJavaLangInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {

            // Example: preferredLabelWidth 0 gives the standard_label_width dimension truncated to
            // whole pixels, while 120 is used as given; 0 therefore means use the default, not
            // zero width.
            labelWidth = ((modelPreferredLabelWidthLabelWidthJavaLangInt0) ? ((int)(label.getResources().getDimension(R.dimen.standard_label_width))) : (modelPreferredLabelWidth));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.obleza.view.databinding.ViewBindingAdapter.setLayoutWidth(this.label, labelWidth);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, modelLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // An enabled model gets the primary text color; any other case, including a null
            // model, gets the disabled color.
            this.label.setTextColor(((modelIsEnabled) ? (getColorFromResource(this.label, R.color.ColorTextPrimary)) : (getColorFromResource(this.label, R.color.ColorTextDisabled))));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Progress bar visibility follows model.updating through the project's adapter; a null
            // model passes false.
            com.obleza.view.databinding.ViewBindingAdapter.setVisibility(this.progressBar, modelUpdating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
