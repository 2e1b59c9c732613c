/*
 * Implements the header item binding: it copies the model's title and subtitle into the two
 * TextViews whenever the model is replaced or reports a full change. Pending work lives in
 * mDirtyFlags, where 0x1 marks the model and 0x2 a full refresh; executeBindings snapshots and
 * clears the field under the instance lock, then sets both texts if either bit was present. The
 * model is registered in observed slot 0, so its notices reach onChangeModel through
 * onFieldChange.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.support.BindingModels;

public class AlertHeaderItemBindingImpl extends AlertHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; all three are reached through their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public AlertHeaderItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private AlertHeaderItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed slot, for the model; slot 1 of the bindings holds the title and slot 2 the
        // subtitle.
        super(component, root, 1 , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.infoSection.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; either bit under 0x3 is enough for a full refresh.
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
        // Only the model id is accepted; anything else returns false without storing the value.
        if (BR.model == variableId) {
            setModel((BindingModels.Simple) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BindingModels.Simple Model) {
        // Registering first moves the change listener off the previous model.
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
                return onChangeModel((BindingModels.Simple) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notice sets the model bit and returns true; single-property ids return false
     * and change nothing.
     */
    private boolean onChangeModel(BindingModels.Simple Model, int fieldId) {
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
        String javaLangStringModelTitle = null;
        String javaLangStringModelSubTitle = null;
        BindingModels.Simple Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, which are then set as the texts.
                if (Model != null) {
                    // read model.title
                    javaLangStringModelTitle = Model.getTitle();
                    // read model.subTitle
                    javaLangStringModelSubTitle = Model.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, javaLangStringModelSubTitle);
            TextViewBindingAdapter.setText(this.title, javaLangStringModelTitle);
        }
    }
}
