/*
 * Implements the validation item binding: from a ValidationError model it sets the subtitle text,
 * the title text or hint, and the warning icon's visibility. Changes are tracked in mDirtyFlags,
 * where 0x1 marks the model and 0x2 a full refresh; executeBindings takes and clears the field
 * under the instance lock and redraws all four values if either bit is set. The model is
 * registered in observed slot 0, so its whole-object notices arrive through onFieldChange.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.support.BindingModels;
import com.obleza.view.databinding.ViewBindingAdapter;

public class AlertTimeEntryValidationItemBindingImpl extends AlertTimeEntryValidationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id lookups; all four views are reached through binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public AlertTimeEntryValidationItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private AlertTimeEntryValidationItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots: root 0, title 1, icon 2, subtitle 3; one observed slot holds the model.
        super(component, root, 1 , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.infoSection.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.warningIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; executeBindings treats either bit under 0x3 as a full
                // refresh.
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
        // Only the model id is accepted; other ids return false, and a value of another type fails
        // the cast.
        if (BR.model == variableId) {
            setModel((BindingModels.Alerts.ValidationError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BindingModels.Alerts.ValidationError Model) {
        // Moves the change listener off any previous model before the new one is stored.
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
                return onChangeModel((BindingModels.Alerts.ValidationError) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notice sets the model bit; single-property ids return false and do not
     * schedule a rebind.
     */
    private boolean onChangeModel(BindingModels.Alerts.ValidationError Model, int fieldId) {
        // BR._all stands for a change of all properties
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
        String javaLangStringModelTitleUseLightModelTitleModelSubTitle = null;
        boolean modelUseLight = false;
        String javaLangStringModelTitleModel = null;
        String modelSubTitle = null;
        BindingModels.Alerts.ValidationError Model = mModel;
        // Defaults used for a null model: no texts, no light style, warning flag false.
        boolean modelShowWarning = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    // read model.showWarning
                    modelShowWarning = Model.getShowWarning();
                    // read model.useLight
                    modelUseLight = Model.getUseLight();
                    // read model.title
                    javaLangStringModelTitleModel = Model.getTitle();
                    // read model.subTitle
                    modelSubTitle = Model.getSubTitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Records the chosen branch in the local flags only; mDirtyFlags is not
                    // touched.
                    if(modelUseLight) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read model.useLight ? null : model.title
                javaLangStringModelTitleUseLightModelTitleModelSubTitle = ((modelUseLight) ? (null) : (javaLangStringModelTitleModel));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, modelSubTitle);
            // useLight blanks the title text but keeps the title as its hint: a title of "Late"
            // with useLight false shows "Late" as text, while with useLight true the text is null
            // and "Late" appears only as the hint.
            TextViewBindingAdapter.setText(this.title, javaLangStringModelTitleUseLightModelTitleModelSubTitle);
            this.title.setHint(javaLangStringModelTitleModel);
            // Passes showWarning to the visibility adapter; it is false when the model is null.
            ViewBindingAdapter.setVisibility(this.warningIcon, modelShowWarning);
        }
    }
}
