/*
 * Binds the gallery header cell. mapBindings collects four views: the root at slot 0, the
 * disclosure image at slot 1, and the id-only info_a and primary_a at slots 2 and 3. The only
 * binding made is a click listener on disclosure. mDirtyFlags tracks the model (0x1) and a full
 * rebind (0x2); executeBindings clears the flags and attaches the listener only when 0x2 is set.
 * Clicks come back through _internalCallbackOnClick, which calls model.triggerAction("") when a
 * model is present.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Binds cell_gallery_header. A click on disclosure forwards the default action to the model.
 */
public class CellGalleryHeaderBindingImpl extends CellGalleryHeaderBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get fixed slots, 2 and 3, in the bindings array.
        sViewsWithIds.put(R.id.info_a, 2);
        sViewsWithIds.put(R.id.primary_a, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback86;

    public CellGalleryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, disclosure, info_a and primary_a.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellGalleryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to find these views once they have been mapped.
        this.disclosure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Marks the full-rebind bit, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, so it replaces the all-ones starting value with
                // just 0x2.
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
        // Only BR.model (13) is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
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
            // Setting the model raises bit 0x1, but executeBindings binds nothing for it: the
            // click handler reads mModel when the click happens, so a new model takes effect
            // without rebinding.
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
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.report.ReportViewHolder model = mModel;
        // Set by invalidateAll, so the listener is attached on the first pass and after any full
        // invalidation, but not on a model change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.disclosure.setOnClickListener(mCallback86);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.app.report.ReportViewHolder model = mModel;



        // Without a model the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // The action name passed is the empty string.
            model.triggerAction("");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
