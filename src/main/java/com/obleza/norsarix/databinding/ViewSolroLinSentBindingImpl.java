/*
 * Fills the sent-confirmation screen from a JoinOrgFragment: textView6 shows a string resource
 * formatted with the model's email, and close calls doClose. setModel and onChangeModel set bits
 * in mDirtyFlags under the object lock and ask for a rebind. executeBindings takes and clears
 * those bits, rewrites the text, and attaches the click listener only on a pass that follows
 * invalidateAll.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewSolroLinSentBindingImpl extends ViewSolroLinSentBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by id; slots 0 to 2 are the root LinearLayout, textView6 and
        // close.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.filler, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback23;

    /**
     * Bits: 0x1 model replaced or all fields changed, 0x2 email, 0x4 full invalidation. The field
     * starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewSolroLinSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots, 0 through 6, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSolroLinSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable: the model at local id 0, registered by setModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.org.JoinOrgFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.app.org.JoinOrgFragment Model) {
        // Moves the watch at local id 0 to the new model; passing null stops it.
        updateRegistration(0, Model);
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
            case 0 :
                return onChangeModel((com.obleza.norsarix.app.org.JoinOrgFragment) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-model and email notifications matter on this screen; any other field id returns
     * false and queues no rebind.
     */
    private boolean onChangeModel(com.obleza.norsarix.app.org.JoinOrgFragment Model, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // model.email changed
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes made during the pass are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmail = null;
        com.obleza.norsarix.app.org.JoinOrgFragment model = mModel;
        java.lang.String textView6AndroidResourcesResourcesJavaLangString = null;

        // Any of the three bits rebuilds the text. With no model, modelEmail stays null and is
        // passed to format as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }


                // read @string/SZenviLioJoinSent formatted with model.email
                textView6AndroidResourcesResourcesJavaLangString = java.lang.String.format(textView6.getResources().getString(R.string.SZenviLioJoinSent), (java.lang.Object) modelEmail);
        }
        // Only a full invalidation attaches the close listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, (java.lang.CharSequence)textView6AndroidResourcesResourcesJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.obleza.norsarix.app.org.JoinOrgFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // This class has only one callback, so sourceId is not checked; with no model the click
        // does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.doClose();
        }
    }
}
