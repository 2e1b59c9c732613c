/*
 * Binds a ZenviLioFragment as the layout's model and forwards taps on three views to it. The model
 * is observed as local field 0, so a change notification with BR._all sets dirty bit 0x1 and
 * requests a rebind. Listeners are attached only when bit 0x2 is set, which invalidateAll does on
 * construction. Each listener carries a source id that _internalCallbackOnClick maps to one
 * fragment action, and it skips the action while no model is set.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Wires the create, join and switch-account views to the matching ZenviLioFragment actions. No
 * other view in this layout takes values from the model.
 */
public class ViewZenviLioBindingImpl extends ViewZenviLioBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id fill slots 4 to 18 of the bindings array; slots 0 to 3 hold the
        // root and the three clickable views.
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.imageView7, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView9, 9);
        sViewsWithIds.put(R.id.filler1, 10);
        sViewsWithIds.put(R.id.imageView8, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.filler2, 16);
        sViewsWithIds.put(R.id.imageView9, 17);
        sViewsWithIds.put(R.id.filler, 18);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public ViewZenviLioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, covering slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewZenviLioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the model, which setModel registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the lookup tags on the views this binding uses.
        this.createOrg.setTag(null);
        this.joinOrg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 go to createOrg, joinOrg and switchAccount through mCallback45,
        // mCallback46 and mCallback47.
        mCallback45 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 so the next pass attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the same id setModel reports through notifyPropertyChanged. Any other id returns
        // false, meaning this layout has no such variable.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.org.ZenviLioFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.app.org.ZenviLioFragment Model) {
        // Moves observation at local id 0 to the new model before storing it, so notifications
        // from a previously set model no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model, is registered; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.app.org.ZenviLioFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.app.org.ZenviLioFragment Model, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the model dirty. Other field ids return false and request no
            // rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding a change was recorded so it requests a
                // rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.org.ZenviLioFragment Model = mModel;

        // Listeners are attached only on a full rebind, since they do not depend on the model's
        // values.
        if ((dirtyFlags & 0x2L) != 0) {
            this.createOrg.setOnClickListener(mCallback45);
            this.joinOrg.setOnClickListener(mCallback46);
            this.switchAccount.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.obleza.norsarix.app.org.ZenviLioFragment Model = mModel;
                // model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                // A tap while no model is set does nothing; the same holds for cases 2 and 3.
                if (ModelJavaLangObjectNull) {




                    // Case 1 comes from createOrg.
                    Model.doCreateOrg();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.obleza.norsarix.app.org.ZenviLioFragment Model = mModel;
                // model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    // Case 2 comes from joinOrg.
                    Model.doJoinOrg();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.obleza.norsarix.app.org.ZenviLioFragment Model = mModel;
                // model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    // Case 3 comes from switchAccount.
                    Model.doSwitchAccount();
                }
                break;
            }
        }
    }
}
