/*
 * Implements the bullet item binding by keeping a set of pending-change bits, marking it when the
 * model is replaced or reports a full change, and copying the model's title into infoTitle on the
 * next rebind. Bit 0x1 means a new or changed model and 0x2 means a full refresh; executeBindings
 * takes and clears both under the instance lock, then works from its local copy. The model sits in
 * observed slot 0, so its change notices arrive through onFieldChange.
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
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.BindingModels;

public class AlertBulletItemBindingImpl extends AlertBulletItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // info_icon has no bound expression, so it is found by id and stored in slot 2, after the
        // root in 0 and the title in 1.
        sViewsWithIds.put(R.id.info_icon, 2);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AlertBulletItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private AlertBulletItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1 , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the bound views once they have been mapped into the fields.
        this.infoSection.setTag(null);
        this.infoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because executeBindings treats either
                // bit of 0x3 as a full refresh.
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
        // Only the model id is handled; other ids return false and the value is ignored.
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
        // Moves the change listener from the previous model to this one before storing it.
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
     * Only a whole-object notice sets the model bit; a single-property id returns false and leaves
     * the flags as they were.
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
        // Read once so the null check and the getter see the same object; a null model leaves the
        // title null, and null is what gets set as the text.
        BindingModels.Simple Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    // read model.title
                    javaLangStringModelTitle = Model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.infoTitle, javaLangStringModelTitle);
        }
    }
}
