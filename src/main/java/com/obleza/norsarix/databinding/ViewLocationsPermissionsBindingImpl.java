/*
 * Binds the location-permission request screen to a LocationPermissionsActivity model. Views are
 * gathered by slot into an array and handed to the superclass fields, and two click listeners are
 * created and attached on the first binding pass. mDirtyFlags is the state shared by
 * invalidateAll, setModel and executeBindings, and every access to it runs inside
 * synchronized(this). A click on authorize calls requestLocationAuthorization on the model and a
 * click on dismiss calls notNow. With no model set, a click does nothing.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewLocationsPermissionsBindingImpl extends ViewLocationsPermissionsBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each untagged view's id to its slot. The five step icon and text pairs take slots 7
        // to 16, and the spacer takes the last slot, 17.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;

    public ViewLocationsPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are needed: the highest slot is 17, for the spacer, and the array is indexed
        // from 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewLocationsPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. The arguments follow the parameter
        // order of ViewLocationsPermissionsBinding's constructor, where several neighbours share a
        // type, so a swap would still compile but bind the wrong view.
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
        // Only the root and the two buttons had tags to clear. setRootTag stores this binding on
        // the root so bind can return it for that view.
        this.authorize.setTag(null);
        this.dismiss.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Id 1 is set on authorize and id 2 on dismiss in executeBindings, and the click switch
        // maps those ids to requestLocationAuthorization and notNow.
        mCallback39 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Runs last so that both listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit executeBindings reacts to, so
                // the next pass re-attaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from invalidateAll or setModel, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id of the model variable. Other ids return false, and a value of the wrong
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
            // Sets the model bit under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, then schedules a pass.
        // That pass attaches nothing for bit 0x1 alone.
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
            // Copy then zero: bits set by another thread after this point stay in mDirtyFlags for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;
        // Example: flags 0x3 include 0x2, so the listeners are set; flags 0x1 skip the block, and
        // the listeners from the earlier pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authorize.setOnClickListener(mCallback38);
            this.dismiss.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.support.LocationPermissionsActivity model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // The model is read once into a local, so the check and the call below use the same
        // reference even if setModel runs meanwhile.
        if (modelJavaLangObjectNull) {




            // Source ids other than 1 and 2 match no case and are ignored.
            switch(sourceId) {
                case 1: {
                    model.requestLocationAuthorization();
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
