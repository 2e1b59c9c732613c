/*
 * Binds the while-in-use location screen to a LocationPermissionsActivity model. The constructor
 * maps the layout's views by slot into the superclass fields, creates two click listeners and
 * invalidates, so the first pass attaches them. setModel only records the model and a dirty bit.
 * Clicks read the model at the time they happen: authorize calls openAppSettings and dismiss calls
 * notNow.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewLocationsWhileUsingBindingImpl extends ViewLocationsWhileUsingBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are left for the root and the two buttons. The other views are found by id,
        // from imageView at slot 3 to the spacer at slot 13.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Declared after mCallback14 but carries id 1, and it is the listener set on authorize.
     * mCallback14 carries id 2 and is set on dismiss.
     */
    private final android.view.View.OnClickListener mCallback13;

    public ViewLocationsWhileUsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed, since the spacer sits at index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewLocationsWhileUsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, matching onFieldChange, which
        // always returns false. The casts follow the parameter order of
        // ViewLocationsWhileUsingBinding's constructor.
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
        // Clears the tags on the tagged views found by mapBindings. setRootTag then attaches this
        // binding to the root view.
        this.authorize.setTag(null);
        this.dismiss.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // The sourceId given here decides the action in _internalCallbackOnClick, so the number,
        // not the field name, ties a button to openAppSettings or notNow.
        mCallback13 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Must follow the listener setup, since the resulting pass passes these fields to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2, the bit that triggers listener attachment in
                // executeBindings.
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
        // BR.model is the id of the model variable. Other ids report false, and a value of the wrong
        // type fails the cast.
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
            // The lock keeps this OR from racing with the copy-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules a pass even though 0x1 alone changes no view. The model only matters when a
        // click happens.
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
            // Taking the bits and zeroing them together means each change is handled by exactly
            // one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;
        // Example: a fresh binding has 0x2 set, so authorize gets mCallback13 and dismiss gets
        // mCallback14. A later setModel gives 0x1 and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authorize.setOnClickListener(mCallback13);
            this.dismiss.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // Without a model, a click is dropped with no call.
        if (modelJavaLangObjectNull) {




            // Ids other than 1 and 2 do nothing.
            switch(sourceId) {
                case 1: {
                    model.openAppSettings();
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
