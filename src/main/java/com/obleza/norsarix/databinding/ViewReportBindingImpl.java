/*
 * Connects a ReportAdapter to the report screen. Each rebind reads the adapter's date range text,
 * error-notice flag, orientation, min-date and max-date flags and date-filter flag. It pushes them
 * into view visibility, button enabled state, label text and list orientation. mDirtyFlags tracks
 * pending work: bit 0x1 marks a new model, and bit 0x2 marks a full rebind that also attaches the
 * three click listeners. Clicks come back through _internalCallbackOnClick with source ids 1 to 3,
 * which step the date back or forward on the model or hide the tapped view's parent.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

public class ViewReportBindingImpl extends ViewReportBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; views found only by id take slots 8 to 15, and
     * slots 0 to 7 hold the views the constructor tags or binds expressions to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controls, 8);
        sViewsWithIds.put(R.id.segments, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.report_refresh, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.filters, 13);
        sViewsWithIds.put(R.id.report_shadow_top, 14);
        sViewsWithIds.put(R.id.report_shadow_bottom, 15);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The error-notice container; its visibility follows the model's showErrorNotice.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * mCallback65 and mCallback66 carry source ids 1 and 2 for rangeBack and rangeForward, and
     * mCallback67 carries id 3 for lvDisclosure, so each click reaches the matching case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;

    public ViewReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, covering slots 0 to 15 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no model fields are observed, so onFieldChange is never
        // needed and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.obleza.view.widget.SwipeRefreshLayout) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            );
        // Clears the tags left on the bound views once they have been looked up.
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
        // Records this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback67 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 3);
        mCallback65 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding, which both applies model values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 rather than adding to it; this is enough because
                // executeBindings refreshes model values whenever either bit of 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with.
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
            // Throws ClassCastException if variable is not a ReportAdapter; a null variable clears
            // the model.
            setModel((com.obleza.norsarix.app.report.ReportAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.app.report.ReportAdapter Model) {
        // The adapter is not registered for change notifications, so later changes inside it reach
        // the views only after another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings rather than running it now, so several setModel calls before
        // the next frame lead to one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setModel arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateRangeText = null;
        boolean modelIsMinDate = false;
        boolean modelIsMaxDate = false;
        boolean modelShowErrorNotice = false;
        int modelShowErrorNoticeViewVISIBLEViewGONE = 0;
        boolean modelHasDateFilter = false;
        // Reads the model once, so every value in this pass comes from the same adapter even if
        // setModel runs meanwhile.
        com.obleza.norsarix.app.report.ReportAdapter Model = mModel;
        int modelHasDateFilterViewVISIBLEViewGONE = 0;
        boolean notModelIsMaxDate = false;
        boolean notModelIsMinDate = false;
        int modelIsHorizontalOrientation = 0;
        boolean modelIsHorizontal = false;

        // Bit 0x3 covers both a new model and a full rebind. With a null model every local keeps
        // its default: the error notice and date range become GONE, both arrow buttons are
        // enabled, the text is null and the list is VERTICAL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.dateRangeText
                    modelDateRangeText = Model.dateRangeText();
                    // read model.showErrorNotice
                    modelShowErrorNotice = Model.showErrorNotice();
                    // read model.horizontal
                    modelIsHorizontal = Model.isHorizontal();
                    // read model.maxDate
                    modelIsMaxDate = Model.isMaxDate();
                    // read model.minDate
                    modelIsMinDate = Model.isMinDate();
                    // read model.hasDateFilter()
                    modelHasDateFilter = Model.hasDateFilter();
                }
            // if (model.showErrorNotice)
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
                if (modelShowErrorNotice) {
                    modelShowErrorNoticeViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    modelShowErrorNoticeViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if (modelIsHorizontal) {
                    modelIsHorizontalOrientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL;
                } else {
                    modelIsHorizontalOrientation = androidx.recyclerview.widget.RecyclerView.VERTICAL;
                }
                // Arrows are disabled at the bounds: when isMinDate is true rangeBack is disabled,
                // and when isMaxDate is true rangeForward is disabled.
                notModelIsMaxDate = !modelIsMaxDate;
                notModelIsMinDate = !modelIsMinDate;
                if (modelHasDateFilter) {
                    modelHasDateFilterViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    modelHasDateFilterViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners never change, so they are attached only on a full rebind (0x2) and not
            // on every model change.
            this.lvDisclosure.setOnClickListener(mCallback67);
            this.rangeBack.setOnClickListener(mCallback65);
            this.rangeForward.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The date range bar is shown only when the model has a date filter, and the error
            // container only when the model asks for the notice.
            this.mboundView6.setVisibility(modelShowErrorNoticeViewVISIBLEViewGONE);
            this.range.setVisibility(modelHasDateFilterViewVISIBLEViewGONE);
            this.rangeBack.setEnabled(notModelIsMinDate);
            this.rangeForward.setEnabled(notModelIsMaxDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeInfo, modelDateRangeText);
            com.obleza.view.databinding.RecyclerViewBindingAdapter.setOrientation(this.reportListview, modelIsHorizontalOrientation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.obleza.norsarix.app.report.ReportAdapter Model = mModel;
                // model != null
                boolean ModelJavaLangObjectNull = false;
                // model.stepDate(-1)



                ModelJavaLangObjectNull = (Model) != (null);
                // A click while no model is set does nothing.
                if (ModelJavaLangObjectNull) {




                    // rangeBack passes -1, and rangeForward passes +1 in case 2.
                    Model.stepDate(-(1));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.obleza.norsarix.app.report.ReportAdapter Model = mModel;
                // model != null
                boolean ModelJavaLangObjectNull = false;
                // model.stepDate(1)



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.stepDate((1));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg0 = callbackArg_0;
                // callbackArg_0.parent
                android.view.ViewParent callbackArg0Parent = null;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;
                // (ViewGroup) callbackArg_0.parent
                android.view.ViewParent callbackArg0ParentAndroidViewViewGroup = null;
                // (ViewGroup) callbackArg_0.parent != null
                boolean callbackArg0ParentAndroidViewViewGroupJavaLangObjectNull = false;



                // Case 3 comes from lvDisclosure and hides the container that holds the tapped
                // view, not the view itself.
                callbackArg0JavaLangObjectNull = (callbackArg0) != (null);
                if (callbackArg0JavaLangObjectNull) {




                    callbackArg0Parent = callbackArg0.getParent();
                    callbackArg0ParentAndroidViewViewGroup = (android.view.ViewGroup) (callbackArg0Parent);


                    callbackArg0ParentAndroidViewViewGroupJavaLangObjectNull = (callbackArg0ParentAndroidViewViewGroup) != (null);
                    // A view with no parent has nothing to hide, so the click does nothing.
                    if (callbackArg0ParentAndroidViewViewGroupJavaLangObjectNull) {




                        ((android.view.ViewGroup) (callbackArg0.getParent())).setVisibility(android.view.View.GONE);
                    }
                }
                break;
            }
        }
    }
}
