/*
 * Binds one photo-attachment row, made of a FrameLayout root, a photo ImageView and a remove
 * ImageView, to an AddTaskNoteFragment model and an Integer index. Each setter stores its value,
 * sets a dirty bit under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits, and its only view work is attaching mCallback1 to the remove button after a
 * full invalidation. A click reaches _internalCallbackOnClick, which reads the model and index
 * held at that moment and calls model.deleteAttachment(index), so a later setAttachmentIndex
 * changes what a click deletes without any rebind.
 */
package com.obleza.norsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.generated.callback.OnClickListener;

public class ItemTaskAttachmentPhotoBindingImpl extends ItemTaskAttachmentPhotoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // photo_image has no bound expression, so mapBindings finds it by id and stores it at
        // index 2 of the views array; the constructor reads it back from that slot.
        sViewsWithIds.put(R.id.photo_image, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemTaskAttachmentPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the views array: root at 0, remove button at 1, photo at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTaskAttachmentPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the model through updateRegistration
        // in setModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first binding pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 is the only bit executeBindings
                // acts on; pending 0x1 or 0x2 bits would do nothing there.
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
        // BR.model routes to setModel and BR.attachmentIndex to setAttachmentIndex. Any other id returns false to show
        // the value was not taken.
        if (BR.model == variableId) {
            setModel((com.obleza.norsarix.app.timer.AddTaskNoteFragment) variable);
        }
        else if (BR.attachmentIndex == variableId) {
            setAttachmentIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obleza.norsarix.app.timer.AddTaskNoteFragment Model) {
        // Moves the observer in slot 0 to the new model, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setAttachmentIndex(@Nullable Integer AttachmentIndex) {

        // The index is not registered for changes; it is only read when the button is clicked.
        this.mAttachmentIndex = AttachmentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attachmentIndex);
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
        // BR._all stands for the whole model. Other property changes return false because this
        // row reads no model properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during the pass sets fresh
        // bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obleza.norsarix.app.timer.AddTaskNoteFragment model = mModel;
        java.lang.Integer attachmentIndex = mAttachmentIndex;

        // Only a full invalidation does view work; a new model or index alone changes nothing on
        // screen.
        if ((dirtyFlags & 0x4L) != 0) {
            this.removeBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.obleza.norsarix.app.timer.AddTaskNoteFragment model = mModel;
        // attachmentIndex
        java.lang.Integer attachmentIndex = mAttachmentIndex;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // A null model makes the click do nothing. With a model set and index 2, the click calls
        // deleteAttachment(2); a null index is passed on as is.
        if (modelJavaLangObjectNull) {



            model.deleteAttachment(attachmentIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): attachmentIndex
        flag 2 (0x4L): null
    flag mapping end*/
}
