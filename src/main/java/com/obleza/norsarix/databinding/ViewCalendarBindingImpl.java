/*
 * Binds view_calendar and routes clicks on its four quick buttons to the model. The constructor
 * takes the root and the buttons from slots 0 to 4 and the calendar RecyclerView and the barrier
 * from slots 5 and 6. It creates one shared callback type per button with source ids 1 to 4, then
 * calls invalidateAll. The next executeBindings sees bit 0x2 and attaches those listeners.
 * setModel sets only 0x1, so the listeners stay in place and read mModel when clicked.
 * _internalCallbackOnClick dispatches on the source id to a selection method of the
 * CalendarFragment model.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Binds view_calendar. The four quick buttons select last week, this week, last month and this month on the model.
 */
public class ViewCalendarBindingImpl extends ViewCalendarBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only calendar and the barrier are listed. The root and the four buttons are not, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.calendar, 5);
        sViewsWithIds.put(R.id.barrier_quick_buttons, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback90;

    public ViewCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 covers slots 0 through 6. A view added with slot 7 would need a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor. For example, button
        // is slot 1 and the RecyclerView is slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.button.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        // The second argument of each callback is the source id passed back to
        // _internalCallbackOnClick: button gets 1, button2 gets 2, button3 gets 3 and button4 gets
        // 4.
        mCallback88 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        mCallback89 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 3);
        mCallback90 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 4);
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
        if (BR.model == variableId) {
            // The cast requires a CalendarFragment. Any other id returns false and changes
            // nothing.
            setModel((com.obleza.norsarix.app.report.CalendarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.report.CalendarFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        com.obleza.norsarix.app.report.CalendarFragment model = mModel;
        // Listeners are set only on a pass with bit 0x2, which comes from invalidateAll. A pass
        // caused by setModel alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback87);
            this.button2.setOnClickListener(mCallback88);
            this.button3.setOnClickListener(mCallback89);
            this.button4.setOnClickListener(mCallback90);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obleza.norsarix.app.report.CalendarFragment model = mModel;



        // The model is read at click time, so clicks do nothing while no model is set.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // For example, a tap on button3 arrives with id 3 and calls selectLastMonth. An id
            // outside 1 to 4 matches no case and is ignored.
            switch(sourceId) {
                case 1: {
                    model.selectLastWeek();
                    break;
                }
                case 2: {
                    model.selectThisWeek();
                    break;
                }
                case 3: {
                    model.selectLastMonth();
                    break;
                }
                case 4: {
                    model.selectThisMonth();
                    break;
                }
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
