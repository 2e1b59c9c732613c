/*
 * Binds the map screen layout to a MapFragment model and wires one click handler onto the
 * ImageView held at index 1. The constructor collects the inflated views into an index-ordered
 * array and hands the containers, drawers and guideline to the parent. Setting or notifying the
 * model sets bit 0x1 of mDirtyFlags, and a full invalidation sets 0x2. executeBindings copies and
 * clears those bits under the lock, and it reattaches the listener only when 0x2 is present. A
 * click goes through the generated OnClickListener into _internalCallbackOnClick, which calls
 * triggerAction("all_members") on the current model if one is set.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewMapBindingImpl extends ViewMapBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 0 and 1 hold the root
        // ConstraintLayout and the ImageView, so seven ids fill slots 2 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.map_container, 3);
        sViewsWithIds.put(R.id.coordinatorlayout, 4);
        sViewsWithIds.put(R.id.primary_drawer, 5);
        sViewsWithIds.put(R.id.primary_container, 6);
        sViewsWithIds.put(R.id.secondary_drawer, 7);
        sViewsWithIds.put(R.id.secondary_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ViewMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, one entry for each slot 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable registered at field id 0
        // by setModel; the casts follow the parent constructor's parameter order, not index order.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.ContentFrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.ContentFrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already collected these views, so their tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback20 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Called after the listener field is assigned, so the first binding pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2, the only bit that
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.MapFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.MapFragment Model) {
        // Registers the model as observable field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        // BR.model is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.app.MapFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.app.MapFragment Model, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the model dirty; a notification for a single
            // property returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.MapFragment model = mModel;
        // A model change alone (0x1) does not touch the view, because the click handler reads
        // mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.app.MapFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // With no model set, a click does nothing.
        if (modelJavaLangObjectNull) {




            model.triggerAction("all_members");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
