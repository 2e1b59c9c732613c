/*
 * Fills the site-info text views from a Marker and caps their widths from maxWidth. setModel sets
 * bit 0x1, setMaxWidth sets 0x2 and invalidateAll sets 0x4. executeBindings copies and clears
 * these bits, copies the snippet and title into the address and title views when 0x5 matches, and
 * sets a shared width limit when 0x6 matches. Nothing is observed, so onFieldChange always returns
 * false and the views change only through the two setters or invalidateAll.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.norsarix.BR;

public class ViewMapSiteInfoBindingImpl extends ViewMapSiteInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMapSiteInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the LinearLayout, 1 title, 2 address, 3 directions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMapSiteInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since neither input is registered for change notifications.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.directions.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.siteAddress.setTag(null);
        this.siteTitle.setTag(null);
        setRootTag(root);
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
            setModel((com.google.android.gms.maps.model.Marker) variable);
        }
        else if (BR.maxWidth == variableId) {
            // The value must be a non-null Integer, because it is unboxed to int for setMaxWidth.
            setMaxWidth((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only a call to this setter refreshes the marker text; edits made to the marker afterwards
     * are not observed.
     */
    public void setModel(@Nullable com.google.android.gms.maps.model.Marker Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setMaxWidth(int MaxWidth) {
        this.mMaxWidth = MaxWidth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.maxWidth);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSnippet = null;
        com.google.android.gms.maps.model.Marker model = mModel;
        int maxWidth = mMaxWidth;
        java.lang.String modelTitle = null;
        boolean maxWidthNotZero = false;
        int maxWidthThreeQuarters = 0;
        int textMaxWidth = 0;

        // 0x5 is the model bit or invalidate-all; with a null model both strings stay null, and
        // the views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read Marker.snippet
                    modelSnippet = model.getSnippet();
                    // read Marker.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read maxWidth != 0
                maxWidthNotZero = (maxWidth) != (0);
            if((dirtyFlags & 0x6L) != 0) {
                // Records the branch as a bit in the local copy only, 0x10 for non-zero and 0x8
                // for zero; these bits never reach mDirtyFlags.
                if(maxWidthNotZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Integer math: maxWidth 500 gives 1500 / 4 = 375, and 10 gives 30 / 4 = 7; a
                // maxWidth above 715827882 makes the product wrap.
                maxWidthThreeQuarters = maxWidth * 3 / 4;
        }
        // A maxWidth of 0 yields Integer.MAX_VALUE, so the text views get no practical width
        // limit.
        if ((dirtyFlags & 0x6L) != 0) {

                // read maxWidth != 0 ? maxWidth * 3 / 4 : Integer.MAX_VALUE
                textMaxWidth = maxWidthNotZero ? maxWidthThreeQuarters : Integer.MAX_VALUE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three text views share the same limit.
            this.directions.setMaxWidth(textMaxWidth);
            this.siteAddress.setMaxWidth(textMaxWidth);
            this.siteTitle.setMaxWidth(textMaxWidth);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The directions view gets only its width from this binding, not its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteAddress, modelSnippet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): maxWidth
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): maxWidth == 0
        flag 4 (0x10L): maxWidth != 0
    flag mapping end*/
}
