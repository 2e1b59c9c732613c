/*
 * Pushes a DialogBuilder.Params into the dialog content views: its adapter goes to the ListView
 * and its maxHeight to the container. Params is not observed, so changes to fields of an already
 * set object reach the views only after another setP or invalidateAll. Bit 0x1 marks a new Params
 * and 0x2 a full refresh; executeBindings takes and clears them under the instance lock and
 * applies both values when either is set.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.support.DialogBuilder;

public class AlertDialogContentBindingImpl extends AlertDialogContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // content has no bound expression, so it is found by id and placed in slot 3, after root
        // 0, container 1 and list 2.
        sViewsWithIds.put(R.id.content, 3);
    }

    /**
     * The root view; kept so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AlertDialogContentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private AlertDialogContentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed slots, matching setP, which registers no listener on Params.
        super(component, root, 0 , (ListView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.adapterView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.P == variableId) {
            setP((DialogBuilder.Params) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setP(@Nullable DialogBuilder.Params P) {
        // Stored without a listener, so later writes to this object's fields show up only on the
        // next setP or invalidateAll.
        this.mP = P;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.P);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so no notice ever marks this binding dirty.
     */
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
        ListAdapter javaLangObjectPAdapter = null;
        int pMaxHeight = 0;
        // A null Params leaves the adapter null and the height 0, and both are still applied, so
        // setP(null) clears the list's adapter and passes 0 as the max height.
        DialogBuilder.Params p = mP;

        if ((dirtyFlags & 0x3L) != 0) {
                if (p != null) {
                    // read p.adapter
                    javaLangObjectPAdapter = p.adapter;
                    // read p.maxHeight
                    pMaxHeight = p.maxHeight;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.adapterView.setAdapter(javaLangObjectPAdapter);
            this.container.setMaxHeight(pMaxHeight);
        }
    }
}
