/*
 * Connects a ReportViewHolder to the cell_address views; its only effect is that a click on the
 * disclosure button calls model.triggerAction("select"). invalidateAll and setModel set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits and,
 * on a full refresh, attaches the click listener. The click handler reads mModel when the click
 * happens, so a new model takes effect without any view update.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class CellAddressBindingImpl extends CellAddressBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; for example R.id.title goes to slot 2,
        // which is later passed on as title. Slots 0 and 1 have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_secondary, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.container_primary, 6);
        sViewsWithIds.put(R.id.avatar_alt, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.bullet, 9);
        sViewsWithIds.put(R.id.primary_a, 10);
        sViewsWithIds.put(R.id.primary_b, 11);
        sViewsWithIds.put(R.id.primary_c, 12);
        sViewsWithIds.put(R.id.secondary_a, 13);
        sViewsWithIds.put(R.id.secondary_b, 14);
        sViewsWithIds.put(R.id.secondary_c, 15);
        sViewsWithIds.put(R.id.checkmark, 16);
        sViewsWithIds.put(R.id.barrier_info, 17);
        sViewsWithIds.put(R.id.info_icon_a, 18);
        sViewsWithIds.put(R.id.info_a, 19);
        sViewsWithIds.put(R.id.info_icon_b, 20);
        sViewsWithIds.put(R.id.info_b, 21);
        sViewsWithIds.put(R.id.info_icon_c, 22);
        sViewsWithIds.put(R.id.info_c, 23);
        sViewsWithIds.put(R.id.barrier_end, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots, indices 0 to 24, enough for the highest slot, 24, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CellAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order; for example slot 8 becomes
        // avatar, slot 7 avatarAlt and slot 1 disclosure. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.obleza.view.widget.AvatarImageView) bindings[8]
            , (com.obleza.view.widget.AvatarImageView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only disclosure and the slot 0 layout get their tags cleared; setRootTag then stores
        // this binding on the root view.
        this.disclosure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so that the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit and loses nothing, because 0x1 triggers no view
                // work in executeBindings.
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
        // BR.model is the model variable's id. Other ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.report.ReportViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.report.ReportViewHolder Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 on its own changes no view in executeBindings; the click handler reads
            // mModel directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered for BR.model of the new value.
        notifyPropertyChanged(BR.model);
        // This schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps the bit from a concurrent setModel for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.report.ReportViewHolder Model = mModel;


        // Only a full refresh attaches the listener, so setModel never touches it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.disclosure.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.app.report.ReportViewHolder Model = mModel;



        // model != null
        modelJavaLangObjectNull = (Model) != (null);
        // With no model set, the click is ignored.
        if (modelJavaLangObjectNull) {


            Model.triggerAction("select");
        }
    }
    // Listeners
    private com.obleza.norsarix.generated.callback.OnClickListener mCallback1;
}
