/*
 * Drives the view_org_join screen from a JoinOrgFragment. It keeps the email field two-way bound,
 * shows the progress bar only while the model is processing, enables send only for a non-empty
 * email when nothing is processing, and sends clicks on send and createOrg to doJoin and doCreate.
 * setModel, onChangeModel and invalidateAll only set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed.
 */
package com.obleza.norsarix.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewSolroLinBindingImpl extends ViewSolroLinBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 of the bindings array are found by id; slots 0 to 4 are the root and the
        // views the layout's expressions use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.label, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.filler, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obleza.norsarix.app.org.JoinOrgFragment model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 model replaced or all fields changed, 0x2 email, 0x4 processing, 0x8 full
     * invalidation. The field starts at -1, so every bit reads dirty until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewSolroLinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, 0 through 10, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSolroLinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one watched observable: the model at local id 0, which setModel registers
        // and onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.createOrg.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass, which also attaches the click listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone is enough, because every mask in
                // executeBindings includes it.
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
        // BR.model is the model variable id; any other id is reported as not set.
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
        // Moves the watch at local id 0 to the new model, so its later property notifications
        // reach onFieldChange; passing null stops the watch.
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
     * Returns true only for field ids this layout reads, and only then does the base class queue a
     * rebind.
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
        // model.processing changed
        else if (fieldId == BR.processing) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a change made during the pass sets
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmail = null;
        int modelViewVISIBLEViewGONE = 0;
        boolean modelProcessing = false;
        com.obleza.norsarix.app.org.JoinOrgFragment model = mModel;
        boolean androidDatabindingAdaptersTextViewStringIsEmptyModelEmail = false;
        boolean modelEmailEmptyModelProcessing = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means model, processing or full invalidation; a change to email alone skips
            // reading processing here.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.processing
                        modelProcessing = model.isProcessing();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelProcessing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.processing ? View.VISIBLE : View.GONE
                    modelViewVISIBLEViewGONE = ((modelProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }


                // read TextUtils.isEmpty(model.email)
                androidDatabindingAdaptersTextViewStringIsEmptyModelEmail = TextUtils.isEmpty(modelEmail);
            // 0x10 marks a non-empty email, the only case in which send's enabled state depends on
            // processing.
            if((dirtyFlags & 0xfL) != 0) {
                if(androidDatabindingAdaptersTextViewStringIsEmptyModelEmail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Reads processing when the branch above may have skipped it. Example: only email changed
        // (0x2) to "a@b" while processing is true. modelProcessing is still false at this point,
        // this branch reads true, and send is disabled, not enabled.
        if ((dirtyFlags & 0x10L) != 0) {

                if (model != null) {
                    // read model.processing
                    modelProcessing = model.isProcessing();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelProcessing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // With no model the email is null and counts as empty, so send is disabled.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !(TextUtils.isEmpty(model.email) ? true : model.processing)
                modelEmailEmptyModelProcessing = !((androidDatabindingAdaptersTextViewStringIsEmptyModelEmail) ? (true) : (modelProcessing));
        }

        // Only a full invalidation attaches the listeners, so setModel never attaches them again.
        if ((dirtyFlags & 0x8L) != 0) {
                this.createOrg.setOnClickListener(mCallback58);
                // Only the after-change slot is filled, and it points to the inverse listener
                // above.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , (androidx.databinding.InverseBindingListener)emailandroidTextAttrChanged);
                this.send.setOnClickListener(mCallback57);
        }
        // 0xb means model, email or full invalidation; a change to processing alone leaves the
        // field's text untouched.
        if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, (java.lang.CharSequence)modelEmail);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // VISIBLE while processing, otherwise GONE, which includes the case with no model.
            this.mboundView3.setVisibility(modelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.send.setEnabled(modelEmailEmptyModelProcessing);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.obleza.norsarix.app.org.JoinOrgFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Case 1 matches mCallback57, which is set on send; case 2 matches mCallback58, which is
        // set on createOrg. With no model a click does nothing.
        switch(sourceId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.doJoin();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.doCreate();
                }
                break;
            }
        }
    }
}
