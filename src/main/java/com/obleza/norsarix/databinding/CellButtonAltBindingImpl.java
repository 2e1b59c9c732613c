/*
 * Binds the alternate button cell and turns a tap on the disclosure button into
 * triggerAction("default") on the current model. Slot 0 holds the root, slot 1 the disclosure
 * button and slot 2 the content, which is the only view found through the id map. The constructor
 * creates one click forwarder and invalidates, so the first executeBindings attaches it to the
 * button. setModel only stores and flags the model, and the click handler reads mModel when the
 * tap happens.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class CellButtonAltBindingImpl extends CellButtonAltBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content goes in slot 2; with the root in slot 0 and the button in slot 1, the array
        // needs 3 slots.
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public CellButtonAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellButtonAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // The button's tag is cleared once it has been mapped into slot 1.
        this.disclosure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // This sets bit 0x2 so that the listener is attached on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending model bit; executeBindings tests only 0x2.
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

    /**
     * BR.model is model's id. Any other variable is refused, and false is returned.
     */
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
            // Bit 0x1 records the model change. No view here reads the model during binding; the
            // new value is seen at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setModel from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.report.ReportViewHolder model = mModel;
        // The listener is attached only on a full invalidation, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.disclosure.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.obleza.norsarix.app.report.ReportViewHolder model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // If no model has been set, the tap is ignored.
        if (modelJavaLangObjectNull) {


            model.triggerAction("default");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
