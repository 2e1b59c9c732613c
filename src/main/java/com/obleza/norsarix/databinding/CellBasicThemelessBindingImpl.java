/*
 * Binds the themeless cell, which wraps an included inner-cell binding and passes its model down
 * to it. The root ConstraintLayout sits in slot 0 and the included binding in slot 1, and the
 * constructor registers the included binding as contained. Invalidation, pending checks and the
 * lifecycle owner all pass through to the inner binding. executeBindings hands mModel to the inner
 * binding when either dirty bit is set, then runs the inner binding's pending work in the same
 * pass.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;

public class CellBasicThemelessBindingImpl extends CellBasicThemelessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for the 2 binding slots. The entry at index 0 says that the
        // root view holds one include, tagged "cell_basic_inner", whose binding goes into slot 1
        // and uses the cell_basic_inner layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"cell_basic_inner"},
            new int[] {1},
            new int[] {com.obleza.norsarix.R.layout.cell_basic_inner});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        @NonNull
        private final com.obleza.norsarix.databinding.CellBasicInnerBinding mboundView01;

    public CellBasicThemelessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellBasicThemelessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (com.obleza.norsarix.databinding.CellBasicInnerBinding) bindings[1];
        // Registering the inner binding links it to this one as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The invalidation cascades, so a full invalidate here also reruns the inner binding's
        // listener and decoration setup.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The cell counts as pending if either this binding or the inner one has dirty bits.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.report.ReportViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.report.ReportViewHolder Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The inner binding gets the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.report.ReportViewHolder model = mModel;
        // Mask 0x3 covers both a model change and a full invalidate. For example, after setModel
        // the flags are 0x1, and 0x1 & 0x3 is non-zero, so the inner binding receives the new
        // model, which sets the inner binding's own bit 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView01.setModel(model);
        }
        // The inner binding's pending bindings run now instead of waiting for a separate rebind.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
