/*
 * Drives the two buttons of the five-step motion-permission layout from a
 * LocationPermissionsActivity model. Building the binding maps 18 view slots, gives the typed
 * views to ViewMotionPermissionBinding, creates listeners for sources 1 and 2 and flags a full
 * rebind. During executeBindings the dirty bits are swapped out under the lock, and only the
 * invalidate-all bit leads to view work, namely attaching the listeners. Clicks reach
 * _internalCallbackOnClick, which forwards authorize to requestMotionAuthorization and dismiss to
 * notNow on whichever model is set at that moment.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewMotionPermissionBindingImpl extends ViewMotionPermissionBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id get slots 3 to 17. Slot 0 is the root layout and slots 1 and
        // 2 are authorize and dismiss, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.instructions, 6);
        sViewsWithIds.put(R.id.step_1, 7);
        sViewsWithIds.put(R.id.step_1_text, 8);
        sViewsWithIds.put(R.id.step_2, 9);
        sViewsWithIds.put(R.id.step_2_text, 10);
        sViewsWithIds.put(R.id.step_3, 11);
        sViewsWithIds.put(R.id.step_3_text, 12);
        sViewsWithIds.put(R.id.step_4, 13);
        sViewsWithIds.put(R.id.step_4_text, 14);
        sViewsWithIds.put(R.id.step_5, 15);
        sViewsWithIds.put(R.id.step_5_text, 16);
        sViewsWithIds.put(R.id.spacer, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener authorizeListener;
    private final android.view.View.OnClickListener dismissListener;

    public ViewMotionPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17; the spacer at 17 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewMotionPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slot 17 (spacer) comes sixth, between
        // instructions and step1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags on the views that have bindings after mapping has put them in their
        // slots.
        this.authorize.setTag(null);
        this.dismiss.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        authorizeListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        dismissListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly the invalidate-all bit. A pending model bit is dropped, which
                // changes nothing because no view uses the model's value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a binding pass clears the bits, and again after
            // each setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the "model" variable id and matches notifyPropertyChanged. Other ids report false.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.support.LocationPermissionsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.support.LocationPermissionsActivity Model) {
        // The model is not registered for observation, so only this call sets bit 0x1.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that model changed, then asks for a binding pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every notification is rejected.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together, so a bit set by a concurrent setModel is kept
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;

        // Listeners are set once per invalidate-all. Later model swaps need no reattachment
        // because the callback reads mModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.authorize.setOnClickListener(authorizeListener);
            this.dismiss.setOnClickListener(dismissListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;

        // With mModel null, neither case calls anything, so clicks before setModel are ignored; an
        // unknown source id also does nothing.
        switch(sourceId) {
            case 1: {
                com.obleza.norsarix.support.LocationPermissionsActivity model1 = mModel;
                modelJavaLangObjectNull = (model1) != (null);
                if (modelJavaLangObjectNull) {
                    model1.requestMotionAuthorization();
                }
                break;
            }
            case 2: {
                com.obleza.norsarix.support.LocationPermissionsActivity model2 = mModel;
                modelJavaLangObjectNull = (model2) != (null);
                if (modelJavaLangObjectNull) {
                    model2.notNow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
