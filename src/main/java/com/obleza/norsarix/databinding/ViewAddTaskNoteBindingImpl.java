/*
 * Two-way binds notesText to the AddTaskNoteFragment model. Going from model to view,
 * executeBindings writes model.getNoteText() into the EditText whenever any dirty bit is set.
 * Going from view to model, a text watcher installed on full invalidation calls
 * notesTextandroidTextAttrChanged, which pushes each edit back through model.setNoteText. The
 * model sits in observable slot 0, and its BR._all or BR.noteText changes set the bits that
 * trigger the next pass. photos_list is only looked up by id and gets no binding here.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;

public class ViewAddTaskNoteBindingImpl extends ViewAddTaskNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // photos_list has no bound expression, so it is found by id and stored at index 2 of the
        // views array.
        sViewsWithIds.put(R.id.photos_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener notesTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back through model.setNoteText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTaskNoteFragment model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNoteText(callbackArg_0);
            }
        }
    };

    private ViewAddTaskNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the model; bindings[1] is the EditText and bindings[2] the
        // RecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass both writes the text and installs the watcher.
        invalidateAll();
    }

    public ViewAddTaskNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the views array: root, EditText and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x7 text test and the 0x4 watcher test in
                // executeBindings.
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
        // Only BR.model is taken; any other id returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.timer.AddTaskNoteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.app.timer.AddTaskNoteFragment Model) {
        // Moves the slot-0 observer to the new model so its noteText changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obleza.norsarix.app.timer.AddTaskNoteFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obleza.norsarix.app.timer.AddTaskNoteFragment Model, int fieldId) {
        // BR._all marks the whole model and BR.noteText marks only noteText (flag 0x2). Either one refreshes the
        // text, because executeBindings tests 0x7.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.noteText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.timer.AddTaskNoteFragment model = mModel;
        java.lang.String modelNoteText = null;

        // Example: a noteText change sets 0x2, 0x2 & 0x7 is nonzero, so the text is read and
        // written again. With a null model, null is written.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.getNoteText()
                    modelNoteText = model.getNoteText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, modelNoteText);
        }
        // The watcher is installed only on full invalidation, so once per invalidateAll and not on
        // each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.noteText
        flag 2 (0x4L): null
    flag mapping end*/
}
