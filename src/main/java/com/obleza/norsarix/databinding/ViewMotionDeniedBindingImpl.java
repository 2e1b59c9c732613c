/*
 * Connects the two buttons of the motion-denied layout to a LocationPermissionsActivity model. The
 * constructor maps the inflated tree into 14 slots, passes the named views to the superclass,
 * creates two click listeners and marks everything dirty. executeBindings takes and clears the
 * dirty bits under the object lock, and attaches the listeners only when the invalidate-all bit is
 * set. A click comes back through _internalCallbackOnClick with its listener's source id and calls
 * the model that is current at that moment. setModel only stores the model and schedules a rebind,
 * because no view reads the model's value.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewMotionDeniedBindingImpl extends ViewMotionDeniedBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 3 to 13. The constructor fills
        // slot 0 with the root and slots 1 and 2 with the authorize and dismiss buttons.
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
        sViewsWithIds.put(R.id.spacer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener authorizeListener;
    private final android.view.View.OnClickListener dismissListener;

    public ViewMotionDeniedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 through 13, and it must exceed every index the
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewMotionDeniedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing observable is watched, which is why
        // onFieldChange handles no case.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags of the views that carry bindings once mapping has placed them in their
        // slots.
        this.authorize.setTag(null);
        this.dismiss.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        authorizeListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        dismissListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Sets the invalidate-all bit so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so the result is exactly 0x2, which
                // still covers everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value that lasts until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the variable id of "model", the same id passed to notifyPropertyChanged. Any other
        // id returns false so the caller knows it was not taken.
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
        // The model is not registered for observation. Bit 0x1 therefore only causes a rebind
        // pass, with no view work.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means bits set by another thread during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;

        // A model change alone (0x1) skips this block. The listeners need not be reattached
        // because they look up mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.authorize.setOnClickListener(authorizeListener);
            this.dismiss.setOnClickListener(dismissListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A click with no model set does nothing. Case 1, from authorize, calls openAppSettings;
        // case 2, from dismiss, calls notNow.
        switch(sourceId) {
            case 1: {
                com.obleza.norsarix.support.LocationPermissionsActivity model1 = mModel;
                modelJavaLangObjectNull = (model1) != (null);
                if (modelJavaLangObjectNull) {
                    model1.openAppSettings();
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
