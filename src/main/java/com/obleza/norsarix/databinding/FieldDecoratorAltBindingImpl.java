/*
 * Binds a FieldModel to a decorator layout. An image label takes its icon and visibility from
 * model.icon, a progress bar's visibility follows model.isUpdating(), and the content container is
 * made visible. Assigning a model and property notifications set bits in mDirtyFlags.
 * executeBindings snapshots those bits and applies only the updates whose masks match. The views
 * listed in sViewsWithIds are collected by id but receive no updates here.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

@SuppressWarnings("unchecked")
public class FieldDecoratorAltBindingImpl extends FieldDecoratorAltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions; 3 and 4 are their slots in the
        // mapBindings array, after the expression-bound views at 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_control, 3);
        sViewsWithIds.put(R.id.bottomDivider, 4);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FieldDecoratorAltBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: content at 0, progress bar at 1, label at 2, placeholder at 3 and divider at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FieldDecoratorAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the model is observed, hence a local field count of 1.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Placeholder) bindings[3]
            );
        this.content.setTag(null);
        this.label.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings checks (0x9, 0xb, 0xd), so this single
                // bit makes the next pass refresh every bound view.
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
            setModel((com.obleza.norsarix.support.FieldModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.support.FieldModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 falls within 0x9, 0xb and 0xd, so a new model redoes content visibility, the
            // progress bar and the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.support.FieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR.updating maps to the updating bit 0x2 and BR.icon to the icon bit 0x4. Other ids return false and
     * cause no rebind.
     */
    private boolean onChangeModel(com.obleza.norsarix.support.FieldModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.updating) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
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
            // Snapshot and clear under the lock, so notifications arriving mid-pass schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean modelIsUpdating = false;
        int modelIconViewVISIBLEViewGONE = 0;
        int modelIcon = 0;
        com.obleza.norsarix.support.FieldModel model = mModel;
        boolean modelSetAlignToStart = false;
        boolean modelIconIsZero = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Only a new model, BR._all or the initial pass reach this block; a lone BR.updating
            // or BR.icon change skips it.
            if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.setAlignToStart(true)
                    modelSetAlignToStart = model.setAlignToStart(true);
                }
                if (modelSetAlignToStart) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.isUpdating
                    modelIsUpdating = model.isUpdating();
                }
        }
        // Example: a BR.icon change sets 0x4; 0x4 & 0xd is 4, so the icon is read and the label
        // updated, while 0x4 & 0xb and 0x4 & 0x9 are both 0, so the progress bar and content are
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                // With no model, modelIcon stays 0, so the label ends up GONE.
                if (model != null) {
                    // read model.icon
                    modelIcon = model.getIcon();
                }


                // no icon resource set
                modelIconIsZero = modelIcon == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(modelIconIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (model.icon) == 0 ? View.GONE : View.VISIBLE
                modelIconViewVISIBLEViewGONE = ((modelIconIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Set to VISIBLE on every matching pass, independent of any model value.
            this.content.setVisibility(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image is set even when modelIcon is 0; the next line then hides the label.
            com.obleza.view.databinding.ImageViewBindingAdapter.setImage(this.label, modelIcon);
            this.label.setVisibility(modelIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no model, modelIsUpdating stays false, and that is what the adapter receives.
            com.obleza.view.databinding.ViewBindingAdapter.setVisibility(this.mboundView1, modelIsUpdating);
        }
    }
    // dirty flags: 0x1 model, 0x2 model updating, 0x4 model icon, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
