/*
 * Connects a cell_photo view tree to its binding. The private constructor pulls the FrameLayout
 * root and the PhotoView avatar out of the array built by mapBindings and passes the avatar up to
 * CellPhotoBinding. State is one mDirtyFlags word guarded by a lock on this binding. setModel sets
 * bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings clears the
 * word and sets no view properties, so after construction the model matters only to code that
 * calls getModel.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Binds cell_photo. The report cell loads the image into the PhotoView avatar through its outlets.
 */
public class CellPhotoBindingImpl extends CellPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CellPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 covers slot 0, the root, and slot 1, the avatar registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The OR keeps any pending 0x2 bit, so a model set right after construction still
            // leaves both bits for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound from the model: the report cell fills its views by id
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
