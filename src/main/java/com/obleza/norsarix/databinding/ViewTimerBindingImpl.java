/*
 * Implements the timer binding. It observes the TimerFragment model and two of its string fields,
 * records which of them changed in a bitmask, and on rebind shows or hides the limit tooltip and
 * the warning banner. Each change source sets its own bit and requests a rebind: 0x1 for the
 * model, 0x2 for the tooltip text, 0x4 for the banner text and 0x8 for a full refresh.
 * executeBindings takes and clears the mask under the object lock and runs only the sections whose
 * masks those bits hit. The full refresh also attaches six click listeners. Clicks come back
 * through _internalCallbackOnClick, which reads mModel at click time, so a model set after wiring
 * still receives them.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

/**
 * Acts as the Listener for every click listener below, and each listener reports its own source id
 * back to _internalCallbackOnClick.
 */
public class ViewTimerBindingImpl extends ViewTimerBinding implements com.obleza.norsarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 23 hold views found only by id. Slots 0 to 8 hold the views located through
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.timer_controls, 9);
        sViewsWithIds.put(R.id.top_area, 10);
        sViewsWithIds.put(R.id.workedProject, 11);
        sViewsWithIds.put(R.id.project_info, 12);
        sViewsWithIds.put(R.id.projectName, 13);
        sViewsWithIds.put(R.id.taskName, 14);
        sViewsWithIds.put(R.id.bottom_area, 15);
        sViewsWithIds.put(R.id.limitInfo, 16);
        sViewsWithIds.put(R.id.workedToday, 17);
        sViewsWithIds.put(R.id.bottom_barrier, 18);
        sViewsWithIds.put(R.id.main_refresh, 19);
        sViewsWithIds.put(R.id.main_listview, 20);
        sViewsWithIds.put(R.id.empty_items, 21);
        sViewsWithIds.put(R.id.no_items_text, 22);
        sViewsWithIds.put(R.id.lv_disclosure, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;

    public ViewTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots in total: nine tagged views and fifteen id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observer slot 0 for the model itself, slot 1 for
        // limitLeftTooltipKVO and slot 2 for warningBannerText.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Space) bindings[18]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ListView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        this.addTaskNote.setTag(null);
        this.addTimeNote.setTag(null);
        // The views at indexes 0, 4, 5, 7 and 8 have no public field and are used only by
        // executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.startStop.setTag(null);
        this.workBreak.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback55 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.obleza.norsarix.generated.callback.OnClickListener(this, 2);
        // Leaves the mask at 0x8, so the first pass wires the listeners and evaluates both text
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is the only bit that reattaches click
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
            // A value of any other type makes this cast throw ClassCastException.
            setModel((com.obleza.norsarix.app.TimerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obleza.norsarix.app.TimerFragment Model) {
        // Observes the model itself in slot 0, so a BR._all notification from it reaches
        // onChangeModel. The previous model's listener is dropped.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 reruns both field sections, because it lies in both 0xb and 0xd. It does not
            // rewire listeners, since 0x1 & 0x8 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots, and each cast relies on the slot
        // holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.app.TimerFragment) object, fieldId);
            case 1 :
                return onChangeModelLimitLeftTooltipKVO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelWarningBannerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.app.TimerFragment Model, int fieldId) {
        // Only BR._all counts. Other property ids from the model are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-model change rereads both field objects, so fields replaced on the
                    // model are picked up here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLimitLeftTooltipKVO(androidx.databinding.ObservableField<java.lang.String> ModelLimitLeftTooltipKVO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the tooltip section: 0x2 & 0xb = 0x2, while 0x2 & 0xd =
                    // 0.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWarningBannerText(androidx.databinding.ObservableField<java.lang.String> ModelWarningBannerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reruns only the banner section: 0x4 & 0xd = 0x4, while 0x4 & 0xb =
                    // 0.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the mask out under the lock means a change arriving later sets a new bit
            // and causes another pass.
            mDirtyFlags = 0;
        }
        // These locals reach the views only inside sections whose bits are set, so a skipped
        // section leaves its views untouched.
        int modelWarningBannerTextGetEmptyIntMboundView8AndroidVisibilityVisibleIntMOne = 0;
        int modelLimitLeftTooltipKVOGetIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelWarningBannerTextGet = null;
        boolean modelLimitLeftTooltipKVOGetIsEmptyBooleanFalseBooleanTrue = false;
        boolean modelWarningBannerTextGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> modelLimitLeftTooltipKVO = null;
        androidx.databinding.ObservableField<java.lang.String> modelWarningBannerText = null;
        com.obleza.norsarix.app.TimerFragment model = mModel;
        java.lang.String modelLimitLeftTooltipKVOGet = null;
        boolean modelLimitLeftTooltipKVOGetIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x1 | 0x2 | 0x8, so this section runs for a new model, a tooltip change or a
            // full refresh.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.limitLeftTooltipKVO
                        modelLimitLeftTooltipKVO = model.limitLeftTooltipKVO;
                    }
                    // Re-points slot 1 at the current tooltip field, or leaves it unregistered
                    // when the model or the field is null.
                    updateRegistration(1, modelLimitLeftTooltipKVO);


                    // A null field leaves the text null, and TextUtils.isEmpty treats null as
                    // empty.
                    if (modelLimitLeftTooltipKVO != null) {
                        // read model.limitLeftTooltipKVO.get()
                        modelLimitLeftTooltipKVOGet = modelLimitLeftTooltipKVO.get();
                    }


                    // read TextUtils.isEmpty(model.limitLeftTooltipKVO.get())
                    modelLimitLeftTooltipKVOGetIsEmpty = android.text.TextUtils.isEmpty(modelLimitLeftTooltipKVOGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(modelLimitLeftTooltipKVOGetIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(model.limitLeftTooltipKVO.get()) ? false : true
                    modelLimitLeftTooltipKVOGetIsEmptyBooleanFalseBooleanTrue = ((modelLimitLeftTooltipKVOGetIsEmpty) ? (false) : (true));
                    // read TextUtils.isEmpty(model.limitLeftTooltipKVO.get()) ? View.GONE : View.VISIBLE
                    modelLimitLeftTooltipKVOGetIsEmptyViewGONEViewVISIBLE = ((modelLimitLeftTooltipKVOGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xd = 0x1 | 0x4 | 0x8, so this section runs for a new model, a banner change or a
            // full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.warningBannerText
                        modelWarningBannerText = model.warningBannerText;
                    }
                    // Re-points slot 2 at the current banner field in the same way.
                    updateRegistration(2, modelWarningBannerText);


                    if (modelWarningBannerText != null) {
                        // read model.warningBannerText.get()
                        modelWarningBannerTextGet = modelWarningBannerText.get();
                    }


                    // read TextUtils.isEmpty(model.warningBannerText.get())
                    modelWarningBannerTextGetIsEmpty = android.text.TextUtils.isEmpty(modelWarningBannerTextGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelWarningBannerTextGetIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(model.warningBannerText.get()) ? View.GONE : View.VISIBLE
                    modelWarningBannerTextGetEmptyIntMboundView8AndroidVisibilityVisibleIntMOne = ((modelWarningBannerTextGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The listener objects are final and fixed at construction, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addTaskNote.setOnClickListener(mCallback51);
            this.addTimeNote.setOnClickListener(mCallback52);
            this.mboundView7.setOnClickListener(mCallback55);
            this.startStop.setOnClickListener(mCallback54);
            this.workBreak.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Non-empty tooltip text makes the area clickable with source id 4 and shows the icon.
            // With empty text "", isEmpty is true, so the area becomes unclickable and the icon is
            // set to View.GONE.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback53, modelLimitLeftTooltipKVOGetIsEmptyBooleanFalseBooleanTrue);
            this.mboundView5.setVisibility(modelLimitLeftTooltipKVOGetIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The banner row keeps its permission-prompt listener but is hidden when the text is
            // null or empty. For example, null text gives isEmpty true, View.GONE on the row, and
            // null text on mboundView8.
            this.mboundView7.setVisibility(modelWarningBannerTextGetEmptyIntMboundView8AndroidVisibilityVisibleIntMOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelWarningBannerTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 workBreak, 2 addTaskNote, 3 addTimeNote, 4 tooltip area, 5
        // startStop, 6 banner row.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obleza.norsarix.app.TimerFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                // A click that arrives before setModel, or after setModel(null), is dropped
                // without error.
                if (modelJavaLangObjectNull) {
                    model.startStopBreak();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obleza.norsarix.app.TimerFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.addTaskNote();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.obleza.norsarix.app.TimerFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.addTimeNote();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.obleza.norsarix.app.TimerFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Touch clicks land here while the tooltip area is clickable, which needs
                    // non-empty tooltip text.
                    model.showLimitTooltip();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.obleza.norsarix.app.TimerFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.startStopTracking();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.obleza.norsarix.app.TimerFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Reached from the banner row, which is hidden whenever warningBannerText is
                    // null or empty.
                    model.permissionPrompt();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
