/*
 * Binds a ReportViewHolder to the cell_activity_detail views. From model.isVisible("avatar") it
 * shows or hides infoContainer and sets the card's elevation, and it turns clicks on the avatar
 * and on the slot 0 LinearLayout into model.triggerAction calls. setModel and invalidateAll set
 * bits in mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views they cover. The click handlers read mModel when a click
 * happens, so they need no rebind when the model changes.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class CellActivityDetailBindingImpl extends CellActivityDetailBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.primary_a goes to
        // slot 4, which the constructor passes on as primaryA. Slots 0 to 3 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.primary_a, 4);
        sViewsWithIds.put(R.id.primary_b, 5);
        sViewsWithIds.put(R.id.image_container, 6);
        sViewsWithIds.put(R.id.info_a, 7);
        sViewsWithIds.put(R.id.secondary_a, 8);
        sViewsWithIds.put(R.id.info_b, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.secondary_b, 11);
        sViewsWithIds.put(R.id.secondary_c, 12);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, enough for the highest slot, 12, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CellActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. The bindings slots are reordered into the superclass parameter order;
        // for example slot 3 becomes infoContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Views in slots 0 to 3 get their tags cleared. setRootTag then stores this binding on the
        // root view so it can be retrieved from that view.
        this.avatar.setTag(null);
        this.infoContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so that the first executeBindings also attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x2 passes every check in executeBindings, because the
                // 0x3 mask includes it, so a full refresh redoes visibility, elevation and
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 left by setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id of the model variable. The same id is passed to notifyPropertyChanged. Any
        // other id is rejected with false.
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
            // Bit 0x1 refreshes visibility and elevation but not the listeners, which only 0x2
            // reattaches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // This schedules executeBindings rather than running it now; the 0x1 bit is picked up
        // then.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a setModel that arrives during this pass
        // leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.report.ReportViewHolder Model = mModel;
        int infoContainerVisibility = 0;
        boolean modelIsVisibleAvatar = false;
        float modelPx4 = 0f;
        float cardElevation = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelIsVisibleAvatar false, so infoContainer goes GONE and
                // the card elevation is 0f.
                if (Model != null) {
                    // read model.isVisible("avatar")
                    modelIsVisibleAvatar = Model.isVisible("avatar");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x20 and 0x8 record the visible branch, and 0x10 and 0x4 the hidden one,
                // only in the local copy. Bit 0x20 is the one that later allows px(4) to be read.
                if(modelIsVisibleAvatar) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.isVisible("avatar") ? View.VISIBLE : View.GONE
                infoContainerVisibility = ((modelIsVisibleAvatar) ? (0) : (8));
        }

        // px(4) is called only in the visible branch; when the avatar is hidden, modelPx4 stays
        // 0f.
        if ((dirtyFlags & 0x20L) != 0) {
            if (Model != null) {
                // read model.px(4)
                modelPx4 = Model.px(4);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read model.isVisible("avatar") ? model.px(4) : 0f
                cardElevation = ((modelIsVisibleAvatar) ? (modelPx4) : (0f));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.infoContainer.setVisibility(infoContainerVisibility);
            this.mboundView1.setCardElevation(cardElevation);
        }
        // Only a full refresh attaches the listeners; setModel alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatar.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.app.report.ReportViewHolder Model = mModel;



        // Case 2 comes from the avatar listener and sends "gallery", and case 1 comes from the
        // slot 0 LinearLayout and sends "details". Any other id, or a null model, does nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {


                    Model.triggerAction("gallery");
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {


                    Model.triggerAction("details");
                }
                break;
            }
        }
    }
    // Listeners
    private com.obleza.norsarix.generated.callback.OnClickListener mCallback3;
    /**
     * Carries id 1 for the slot 0 LinearLayout, while mCallback3 carries id 2 for the avatar.
     */
    private com.obleza.norsarix.generated.callback.OnClickListener mCallback2;
}
