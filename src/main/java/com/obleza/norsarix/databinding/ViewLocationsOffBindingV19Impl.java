package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Binds the locations-off layout. The only thing bound is the click listeners on its two buttons.
 * Both buttons share one callback type and are told apart by the source id given when each
 * listener is created.
 */
public class ViewLocationsOffBindingV19Impl extends ViewLocationsOffBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists only views that have an id but no binding tag. Slots 0 to 2 (root, authorize,
        // dismiss) are found by tag instead. Each slot here must match the index the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.instructions, 6);
        sViewsWithIds.put(R.id.step_1, 7);
        sViewsWithIds.put(R.id.step_1_text, 8);
        sViewsWithIds.put(R.id.spacer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback72;

    public ViewLocationsOffBindingV19Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 10 covers slots 0 through 9. A view with a higher slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewLocationsOffBindingV19Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor. For example,
        // authorize is slot 1, dismiss is slot 2, title is slot 4 and spacer is slot 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.authorize.setTag(null);
        this.dismiss.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit. No view reads the model, so bit 0x1 would trigger no
                // work.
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
        // BR.model is the id of the model variable. Any other id returns false and leaves state
        // untouched. A value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.support.LocationPermissionsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.support.LocationPermissionsActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model dirty, but executeBindings acts only on 0x2. Changing the model
            // therefore rebinds nothing, and clicks pick up the new model when they read mModel.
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
            // Flags are read and cleared together under the lock. Bits set by setModel from
            // another thread while binding runs are then kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.authorize.setOnClickListener(mCallback71);
            this.dismiss.setOnClickListener(mCallback72);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;



        // The model is read at click time. Until one is set, clicks on either button do nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    model.openLocationSettings();
                    break;
                }
                case 2: {
                    model.notNow();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
