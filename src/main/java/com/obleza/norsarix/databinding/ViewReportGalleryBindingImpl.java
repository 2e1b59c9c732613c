/*
 * Connects the report gallery layout to a ReportAdapter model. executeBindings pushes the model's
 * date-range text, error-notice state, date-filter state and list orientation into the views, and
 * click callbacks send date steps back to the model. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views those bits cover. The three click listeners are attached once,
 * on a full rebind, and each routes into _internalCallbackOnClick with its own numeric id.
 */
package com.obleza.norsarix.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Implementing the Listener interface lets each click listener call back into
 * _internalCallbackOnClick with the id it was created with.
 */
public class ViewReportGalleryBindingImpl extends ViewReportGalleryBinding
    implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get array slots 8 to 14. Slots 0 to 7
        // hold the root and the bound views that the constructor reads, so all of them fit the 15
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controls, 8);
        sViewsWithIds.put(R.id.segments, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.filters, 12);
        sViewsWithIds.put(R.id.report_shadow_top, 13);
        sViewsWithIds.put(R.id.report_shadow_bottom, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container for the error notice; executeBindings shows or hides it from showErrorNotice.
     */
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mDisclosureClickListener;
    /**
     * Each listener is built once in the constructor with a fixed id: back is 1, forward is 2 and
     * disclosure is 3.
     */
    private final android.view.View.OnClickListener mRangeBackClickListener;
    private final android.view.View.OnClickListener mRangeForwardClickListener;

    public ViewReportGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewReportGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The model is not observed, so changes inside the
        // ReportAdapter show on screen only after setModel or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            );
        // Tags are cleared once the views have been found, so no view keeps the marker value that
        // mapBindings read.
        this.lvDisclosure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.range.setTag(null);
        this.rangeBack.setTag(null);
        this.rangeForward.setTag(null);
        this.rangeInfo.setTag(null);
        this.reportListview.setTag(null);
        setRootTag(root);
        // listeners
        mDisclosureClickListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 3);
        mRangeBackClickListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mRangeForwardClickListener = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it instead of OR-ing drops 0x1, but
                // nothing is lost, because each mask in executeBindings that tests 0x1 also tests
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setModel, invalidateAll or the all-ones start value, means
            // a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id of the model variable. Any other id returns false, so the caller knows this
        // layout lacks that variable.
        if (BR.model == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setModel((com.obleza.norsarix.app.report.ReportAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.report.ReportAdapter Model) {
        // Bit 0x1 marks the model as changed. notifyPropertyChanged informs observers of this
        // binding, and requestRebind schedules executeBindings. Null is accepted and binds the
        // default values.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setModel call that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateRangeText = null;
        com.obleza.norsarix.app.report.ReportAdapter model = mModel;
        boolean modelShowErrorNotice = false;
        boolean modelMaxDate = false;
        boolean modelMinDate = false;
        boolean modelHasDateFilter = false;
        boolean modelIsHorizontal = false;

        // 0x3 matches a new model (0x1) or a full rebind (0x2); either way all six values are read
        // fresh from the model in one pass.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the defaults stay: null text, notice and range GONE, both step
            // buttons enabled, and a vertical list.
            if (model != null) {
                // read model.dateRangeText()
                modelDateRangeText = model.dateRangeText();
                // read model.showErrorNotice()
                modelShowErrorNotice = model.showErrorNotice();
                // read model.isHorizontal()
                modelIsHorizontal = model.isHorizontal();
                // read model.isMaxDate()
                modelMaxDate = model.isMaxDate();
                // read model.isMinDate()
                modelMinDate = model.isMinDate();
                // read model.hasDateFilter()
                modelHasDateFilter = model.hasDateFilter();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowErrorNotice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsHorizontal) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHasDateFilter) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
    }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView6.setVisibility(((modelShowErrorNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.range.setVisibility(((modelHasDateFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Example: if isMinDate is true, rangeBack is disabled while rangeForward still
            // follows isMaxDate, so each button is off at the end it would step beyond.
            this.rangeBack.setEnabled(!modelMinDate);
            this.rangeForward.setEnabled(!modelMaxDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeInfo, modelDateRangeText);
            // For example, isHorizontal true passes RecyclerView.HORIZONTAL, and false or a null
            // model passes VERTICAL.
            com.obleza.view.databinding.RecyclerViewBindingAdapter.setOrientation(this.reportListview, ((modelIsHorizontal) ? (androidx.recyclerview.widget.RecyclerView.HORIZONTAL) : (androidx.recyclerview.widget.RecyclerView.VERTICAL)));
        }
        // Only a full rebind attaches the listeners. They are fixed objects that read mModel at
        // click time, so a new model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lvDisclosure.setOnClickListener(mDisclosureClickListener);
            this.rangeBack.setOnClickListener(mRangeBackClickListener);
            this.rangeForward.setOnClickListener(mRangeForwardClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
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



        // The ids match the listeners from the constructor: 1 is back, 2 is forward and 3 is
        // disclosure.
        switch(sourceId) {
            case 3: {
                // hide the parent of the clicked view
                if (callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    ((ViewGroup) callbackArg_0.getParent()).setVisibility(android.view.View.GONE);
                }
                break;
            }
            // Back steps the date by -1 and forward by +1. With a null model the click does
            // nothing.
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.stepDate((-1));
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.stepDate(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
