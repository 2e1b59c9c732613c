/*
 * Connects a report cell's views to a ReportViewHolder model and sends taps on two info icons to
 * that model. The constructor maps the inflated view tree into a 31-slot array, passes the typed
 * views to the parent class, creates two click forwarders and marks the whole binding dirty.
 * setVariable and setModel store the model and set bit 0x1 in mDirtyFlags. executeBindings takes
 * and clears the flags under the lock, and only when bit 0x2 (invalidate all) is set does it
 * attach the listeners and the list's item decoration. Taps reach _internalCallbackOnClick, which
 * reads mModel at the moment of the tap.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * The class implements the click Listener so that each forwarder can call back into
 * _internalCallbackOnClick with the source id it was created with.
 */
public class CellBasicInnerBindingImpl extends CellBasicInnerBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This map sends view ids to slots in the bindings array. Slots 4 to 30 are listed here,
        // while slots 0 to 3 are not; the constructor clears the tags of the views in those slots
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title_secondary, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.container_primary, 8);
        sViewsWithIds.put(R.id.avatar_alt, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.bullet, 11);
        sViewsWithIds.put(R.id.icon_a, 12);
        sViewsWithIds.put(R.id.icon_b, 13);
        sViewsWithIds.put(R.id.icon_c, 14);
        sViewsWithIds.put(R.id.primary_a, 15);
        sViewsWithIds.put(R.id.primary_b, 16);
        sViewsWithIds.put(R.id.primary_c, 17);
        sViewsWithIds.put(R.id.secondary_a, 18);
        sViewsWithIds.put(R.id.secondary_b, 19);
        sViewsWithIds.put(R.id.secondary_c, 20);
        sViewsWithIds.put(R.id.checkmark, 21);
        sViewsWithIds.put(R.id.info, 22);
        sViewsWithIds.put(R.id.info_a, 23);
        sViewsWithIds.put(R.id.info_icon_b, 24);
        sViewsWithIds.put(R.id.info_b, 25);
        sViewsWithIds.put(R.id.info_icon_c, 26);
        sViewsWithIds.put(R.id.info_c, 27);
        sViewsWithIds.put(R.id.disclosure, 28);
        sViewsWithIds.put(R.id.details, 29);
        sViewsWithIds.put(R.id.progress, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;

    public CellBasicInnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array: slots 0 through 30, where 30 is the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CellBasicInnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which is why onFieldChange has nothing to
        // handle. The casts must stay in the parent constructor's parameter order, because each
        // array slot is tied to one named field.
        super(bindingComponent, root, 0
            , (com.obleza.view.widget.AvatarImageView) bindings[10]
            , (com.obleza.view.widget.AvatarImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags leaves the mapped views free of the markers that mapBindings used to
        // find them.
        this.infoIcon.setTag(null);
        this.infoIconA.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subviews.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // This sets bit 0x2, so the first executeBindings pass attaches the listeners and the
        // decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending model bit with the invalidate-all bit.
                // executeBindings here tests only bit 0x2, so the dropped 0x1 changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true while any dirty bit waits, for example right after setModel and
            // before the rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.model is model's variable id; setModel reports the same id. Any other id is refused, and the
     * call returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x1 marks the model as changed. executeBindings here updates no view from the
            // model; clicks read mModel when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable model property are told about the change.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no field change can arrive, and false asks for no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that setModel uses. A setModel that
        // runs during this pass therefore sets bits for the next pass instead of having them
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.report.ReportViewHolder model = mModel;
        // Only a full invalidation (construction or invalidateAll) reaches this block, so
        // listeners and decoration are set once per invalidation rather than on every model
        // change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.infoIcon.setOnClickListener(mCallback44);
            this.infoIconA.setOnClickListener(mCallback43);
            // Section spacing comes from the cell_leading attribute and cell spacing from
            // cell_spacing, both resolved against the root view's context.
            com.obleza.view.databinding.RecyclerViewBindingAdapter.setItemDecoration(this.subviews, com.obleza.view.SectionPaddedItemDecoration.create().sectionSpacing(com.obleza.norsarix.R.attr.cell_leading, getRoot().getContext()).cellSpacing(com.obleza.norsarix.R.attr.cell_spacing, getRoot().getContext()));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call triggerAction("info"), so a tap on either icon gives the model the same
        // action. When mModel is null, the tap is ignored.
        switch(sourceId) {
        case 1: {
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.obleza.norsarix.app.report.ReportViewHolder model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.triggerAction("info");
            }
            break;
        }
        case 2: {
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.obleza.norsarix.app.report.ReportViewHolder model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.triggerAction("info");
            }
            break;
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
