/*
 * Binds the organization-creation screen to a CreateOrgFragment. The list gets the fragment's
 * fields adapter, a progress bar shows while isUpdating is true, and the create button is enabled
 * only when isValid is true and isUpdating is false; create and join clicks call doCreate and
 * doJoin. The model and its two ObservableBoolean fields occupy local field slots 0, 1 and 2, and
 * their change callbacks set dirty bits 0x1, 0x2 and 0x4, while invalidateAll sets 0x8.
 * executeBindings swaps out those bits, derives the branch bits 0x10 to 0x80 from isUpdating, and
 * updates only the views whose inputs changed.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewOrgCreateBindingImpl extends ViewOrgCreateBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only logo and filler are mapped by id, to slots 5 and 6. The constructor reads
        // recyclerView, create, progressBar and joinOrg from slots 1 to 4 and the root from slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.filler, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener createListener;
    private final android.view.View.OnClickListener joinListener;

    public ViewOrgCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewOrgCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is model, 1 is model.isValid and 2 is model.isUpdating, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.obleza.view.MinimumCollapser) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.create.setTag(null);
        this.joinOrg.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar has no field in the parent class; it is held here because
        // executeBindings sets its visibility.
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        createListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        joinListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x8, which passes the 0xf, 0xd and 0x9 tests in executeBindings, so the
        // first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.org.CreateOrgFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.app.org.CreateOrgFragment Model) {
        // Registers the model in slot 0 so its own change notifications come back through
        // onFieldChange case 0. This replaces the previous model's registration.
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
                return onChangeModel((com.obleza.norsarix.app.org.CreateOrgFragment) object, fieldId);
            case 1 :
                return onChangeModelIsValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsUpdating((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.app.org.CreateOrgFragment Model, int fieldId) {
        // BR._all means all properties changed. Any other property change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports its change with BR._all, so a flip of isValid lands here and
     * sets bit 0x2.
     */
    private boolean onChangeModelIsValid(androidx.databinding.ObservableBoolean ModelIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for isUpdating, setting bit 0x4. Both boolean fields are registered
     * inside executeBindings, not in setModel.
     */
    private boolean onChangeModelIsUpdating(androidx.databinding.ObservableBoolean ModelIsUpdating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsUpdatingViewVisibleViewGone = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter modelFieldsAdapter = null;
        boolean modelIsValidGet = false;
        com.obleza.norsarix.app.org.CreateOrgFragment model = mModel;
        androidx.databinding.ObservableBoolean modelIsUpdating = null;
        boolean modelIsUpdatingGet = false;
        androidx.databinding.ObservableBoolean modelIsValid = null;

        // Work starts if any of model, isValid, isUpdating or invalidate-all changed.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0x9 means model or invalidate-all, because the adapter does not depend on the
                // booleans. With a null model the adapter stays null.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (model != null) {
                            // read model.fieldsAdapter
                            modelFieldsAdapter = model.getFieldsAdapter();
                        }
                }
                if (model != null) {
                        // read model.isUpdating
                        modelIsUpdating = model.isUpdating;
                }
            // Moves the slot-2 observer onto the isUpdating instance just read; passing null drops
            // it.
            updateRegistration(2, modelIsUpdating);


            if (modelIsUpdating != null) {
                // read model.isUpdating.get()
                modelIsUpdatingGet = modelIsUpdating.get();
            }
            // 0xd means model, isUpdating or invalidate-all. 0x20 marks the VISIBLE branch and
            // 0x10 the GONE branch.
            if ((dirtyFlags & 0xdL) != 0) {
                if(modelIsUpdatingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x80 means updating, so create is off no matter what isValid holds. 0x40 means not
            // updating, and only then is isValid read below.
            if ((dirtyFlags & 0xfL) != 0) {
                if(modelIsUpdatingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                // read model.isUpdating.get() ? View.VISIBLE : View.GONE
                modelIsUpdatingViewVisibleViewGone = ((modelIsUpdatingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // model.isValid is only read while not updating
        if ((dirtyFlags & 0x40L) != 0) {
                if (model != null) {
                    // read model.isValid
                    modelIsValid = model.isValid;
                }
            // Slot 1 is re-pointed only on this path, so while updating, the isValid observer
            // keeps whatever target it had.
            updateRegistration(1, modelIsValid);


            if (modelIsValid != null) {
                // read model.isValid.get()
                modelIsValidGet = modelIsValid.get();
            }
        }

        // Listeners are set only on invalidate-all, because they read mModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.create.setOnClickListener(createListener);
            this.joinOrg.setOnClickListener(joinListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Enabled equals isValid and not isUpdating. With isUpdating false and isValid true,
            // the inner ternary yields false and the negation gives true, so the button is
            // enabled. With isUpdating true, isValid is never read and stays false, so
            // !modelIsValidGet makes the inner value true and the button is disabled.
            this.create.setEnabled(!((!(modelIsValidGet) ? true : ((modelIsUpdatingGet)) ? true : false)));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE while not updating and VISIBLE while updating; a null model or null isUpdating
            // counts as not updating.
            this.progressBar.setVisibility(modelIsUpdatingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null model passes a null adapter.
            com.obleza.view.databinding.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, modelFieldsAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;

        // Create sends source 1 and join sends source 2; with no model set, the click is dropped.
        switch(sourceId) {
            case 1: {
                com.obleza.norsarix.app.org.CreateOrgFragment model1 = mModel;
                modelJavaLangObjectNull = (model1) != (null);
                if (modelJavaLangObjectNull) {
                    model1.doCreate();
                }
                break;
            }
            case 2: {
                com.obleza.norsarix.app.org.CreateOrgFragment model2 = mModel;
                modelJavaLangObjectNull = (model2) != (null);
                if (modelJavaLangObjectNull) {
                    model2.doJoin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.isValid
        flag 2 (0x4L): model.isUpdating
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): model.isUpdating.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isUpdating.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.isUpdating.get() ? true : !model.isValid.get()
        flag 7 (0x80L): model.isUpdating.get() ? true : !model.isValid.get()
    flag mapping end*/
}
