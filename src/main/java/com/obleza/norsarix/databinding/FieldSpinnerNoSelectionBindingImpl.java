/*
 * Shows a string in a TextView and hides the view when the string is empty. setText stores the
 * string, sets bit 0x1 and requests a rebind. executeBindings snapshots the bits, derives
 * visibility from the string, and applies text and visibility whenever bit 0x1 or the
 * full-invalidation bit 0x2 is present.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obleza.norsarix.BR;

public class FieldSpinnerNoSelectionBindingImpl extends FieldSpinnerNoSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView;
    @NonNull
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    public FieldSpinnerNoSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root LinearLayout at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FieldSpinnerNoSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, since a String is not watched; changes arrive only
        // through setText.
        super(bindingComponent, root, 0
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and falls inside mask 0x3, so text and visibility are
                // both reapplied.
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
        // BR.text is the only id accepted. Other ids return false.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property BR.text before the rebind is requested.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
            boolean textIsEmpty = false;
            // Starts at 0, which is View.VISIBLE, but it is overwritten whenever mask 0x3 matches,
            // and that is the only time it is applied.
            int textViewAndroidVisibilityGONEAndroidVisibilityVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null string skips isEmpty and counts as non-empty, so the view stays visible.
                // For example, "" gives GONE, "abc" gives VISIBLE and null gives VISIBLE.
                if (text != null) {
                    // read text.isEmpty
                    textIsEmpty = text.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(textIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read text.isEmpty ? View.GONE : View.VISIBLE
                    textViewAndroidVisibilityGONEAndroidVisibilityVISIBLE = ((textIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Text is set even when it is empty, so a hidden view holds the empty string rather
            // than earlier text.
            TextViewBindingAdapter.setText(this.textView, text);
            this.textView.setVisibility(textViewAndroidVisibilityGONEAndroidVisibilityVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
