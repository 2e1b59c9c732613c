/*
 * Binds the map overlay's two buttons to a MapHelper: their selected states follow
 * getSatelliteMode and getFollowMe, and their clicks call toggleMapMode and toggleFollowMode.
 * Setting the model sets bit 0x1, the helper's satelliteMode and followMe notifications set 0x2
 * and 0x4, and invalidateAll sets 0x8. executeBindings copies and clears these bits under the
 * lock, calls only the getters whose masks match, and applies the results. Listeners are attached
 * only on a full invalidation. Both buttons share one callback entry point, told apart by source
 * ids 1 and 2.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;

public class ViewMapOverlayBindingImpl extends ViewMapOverlayBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three bound views fill slots 0 to 2 of the bindings array, LinearLayout at 0,
        // mapMode at 1 and mapTrack at 2, so no id table or includes are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ViewMapOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMapOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the model at field id 0; slot 1 becomes mapMode and
        // slot 2 becomes mapTrack through the parent constructor order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mapMode.setTag(null);
        this.mapTrack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks 0xb and 0xd, so a full invalidation refreshes both
                // selected states and also reattaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.support.MapHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.support.MapHelper Model) {
        // Registers the helper as field 0, so its satelliteMode and followMe notifications arrive
        // in onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies in both 0xb and 0xd, so a new model refreshes both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.support.MapHelper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.support.MapHelper Model, int fieldId) {
        switch (fieldId) {
            // A whole-object notification sets only 0x1, which still refreshes both buttons.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // BR.satelliteMode sets 0x2, which executeBindings tests through 0xb to refresh the mapMode
            // selected state from getSatelliteMode.
            case BR.satelliteMode: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // BR.followMe sets 0x4, which is tested through 0xd to refresh the mapTrack selected state
            // from getFollowMe.
            case BR.followMe: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Notifications for any other property return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values default to false, so with a null model both buttons are shown unselected.
        boolean boolean_ = false;
        boolean boolean_1 = false;
        com.obleza.norsarix.support.MapHelper model = mModel;
        // 0xf covers all four bits, so the getters are skipped only when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8 | 0x2 | 0x1. For example, a followMe-only change leaves 0x4, and 0x4
                // & 0xb is 0, so getSatelliteMode is not called and mapMode is not touched.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (model != null) {
                            // read MapHelper.satelliteMode
                            boolean_ = model.getSatelliteMode();
                        }
                }
                // 0xd is 0x8 | 0x4 | 0x1, so a satelliteMode-only change (0x2) skips getFollowMe.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read MapHelper.followMe
                            boolean_1 = model.getFollowMe();
                        }
                }
        }
        // Uses the same mask as the read above, so setSelected runs only when boolean_ was
        // computed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {
            com.obleza.view.databinding.ViewBindingAdapter.setSelected(this.mapMode, boolean_);
        }
        // The listeners read mModel when clicked, so a model change does not require reattaching
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mapMode.setOnClickListener(mCallback48);
            this.mapTrack.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.obleza.view.databinding.ViewBindingAdapter.setSelected(this.mapTrack, boolean_1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Click on mapMode.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.obleza.norsarix.support.MapHelper model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                // With no model set, the click is ignored.
                if (modelJavaLangObjectNull) {




                    model.toggleMapMode();
                }
                break;
            }
            // Click on mapTrack.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.obleza.norsarix.support.MapHelper model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.toggleFollowMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): followMe
        flag 2 (0x4L): satelliteMode
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
