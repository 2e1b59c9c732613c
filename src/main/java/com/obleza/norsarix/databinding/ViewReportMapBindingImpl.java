/*
 * Connects the report map layout to a ReportAdapter model. executeBindings shows the error notice
 * and the date-range controls, enables the step buttons and sets the range text, and click
 * callbacks step the model's date. Bit 0x1 of mDirtyFlags marks a new model and 0x4 a full rebind.
 * executeBindings snapshots and clears these bits under the lock, then updates only what they
 * cover. An adapter variable is also accepted and stored, but no binding step reads it.
 */
package com.obleza.norsarix.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewReportMapBindingImpl extends ViewReportMapBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 7 to 15. Slots 0 to 6 are the
        // root and the bound views, so all of them fit the 16 slots passed to mapBindings.
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.controls, 8);
        sViewsWithIds.put(R.id.segments, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.filters, 11);
        sViewsWithIds.put(R.id.map_viewport, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.report_shadow_top, 14);
        sViewsWithIds.put(R.id.report_shadow_bottom, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container for the error notice, shown only while showErrorNotice is true.
     */
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mRangeForwardClickListener;
    /**
     * Listener ids are fixed at construction: back is 1, forward is 2 and disclosure is 3.
     */
    private final android.view.View.OnClickListener mDisclosureClickListener;
    private final android.view.View.OnClickListener mRangeBackClickListener;

    public ViewReportMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewReportMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means the model is not observed; its internal changes reach the views only
        // after setModel or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            );
        this.lvDisclosure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.range.setTag(null);
        this.rangeBack.setTag(null);
        this.rangeForward.setTag(null);
        this.rangeInfo.setTag(null);
        // Unlike the gallery layout, the map viewport and refresh views get no binding, so their
        // tags are left untouched.
        setRootTag(root);
        // listeners
        mRangeForwardClickListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        mDisclosureClickListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 3);
        mRangeBackClickListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // The first bind runs with the full-rebind bit set, which attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit here, because 0x1 and 0x2 are the model and adapter
                // bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bind exists whenever any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the model variable and BR.adapter is the adapter. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.report.ReportAdapter) variable);
        }
        else if (BR.adapter == variableId) {
            // A value that is not a RecyclerView.Adapter makes this cast throw ClassCastException.
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.report.ReportAdapter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting bit 0x1 and requesting a rebind makes the next executeBindings re-read every
            // model value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Only the field is set: no dirty bit, no notification and no rebind, so calling it
        // changes nothing on screen.
        this.mAdapter = Adapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock that setModel uses keeps any update that arrives during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateRangeText = null;
        com.obleza.norsarix.app.report.ReportAdapter model = mModel;
        boolean modelShowErrorNotice = false;
        boolean modelMaxDate = false;
        boolean modelMinDate = false;
        boolean modelHasDateFilter = false;

        // 0x5 matches a new model (0x1) or a full rebind (0x4). The adapter bit 0x2 is not in the
        // mask, so the adapter alone never triggers these reads.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null model everything keeps its default: null text, notice and range hidden,
            // and both step buttons enabled.
            if (model != null) {
                // read model.dateRangeText()
                modelDateRangeText = model.dateRangeText();
                // read model.showErrorNotice()
                modelShowErrorNotice = model.showErrorNotice();
                // read model.isMaxDate()
                modelMaxDate = model.isMaxDate();
                // read model.isMinDate()
                modelMinDate = model.isMinDate();
                // read model.hasDateFilter()
                modelHasDateFilter = model.hasDateFilter();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelShowErrorNotice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelHasDateFilter) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
    }

        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView5.setVisibility(((modelShowErrorNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.range.setVisibility(((modelHasDateFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The buttons invert the bounds: at the minimum date back is disabled, and at the
            // maximum date forward is disabled.
            this.rangeBack.setEnabled(!modelMinDate);
            this.rangeForward.setEnabled(!modelMaxDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeInfo, modelDateRangeText);
        }
        // Listeners go on only during a full rebind. Because each click reads mModel when it
        // happens, later setModel calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.lvDisclosure.setOnClickListener(mDisclosureClickListener);
            this.rangeBack.setOnClickListener(mRangeBackClickListener);
            this.rangeForward.setOnClickListener(mRangeForwardClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to handle, so no field change ever marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.app.report.ReportAdapter model = mModel;

        // The model is read once into a local before the switch; a click with a null model does
        // nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.stepDate(1);
                }
                break;
            }
            // The disclosure click hides the clicked view's parent by setting it to GONE, provided
            // the view and its parent are non-null.
            case 3: {
                // hide the parent of the clicked view
                if (callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    ((ViewGroup) callbackArg_0.getParent()).setVisibility(android.view.View.GONE);
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.stepDate((-1));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
