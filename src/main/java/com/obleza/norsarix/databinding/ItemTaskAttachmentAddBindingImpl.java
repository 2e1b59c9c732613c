/*
 * Connects the button of item_task_attachment_add to an AddTaskNoteFragment so that a tap calls
 * doChooseAttachments on whatever fragment is the model at that moment. The constructor builds one
 * click listener object, and the first binding pass attaches it to the button. The model is not
 * shown in any view, so changes to it only mark the binding dirty without altering the button.
 * Because the click handler reads mModel when the tap happens, a model set after the listener was
 * attached is still the one called.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;
import com.obleza.norsarix.generated.callback.OnClickListener;

public class ItemTaskAttachmentAddBindingImpl extends ItemTaskAttachmentAddBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Built once in the constructor with this binding as its listener and source id 1.
   */
  @Nullable
  private final View.OnClickListener mCallback29;

  public ItemTaskAttachmentAddBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: index 0 is the root FrameLayout and index 1 the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTaskAttachmentAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageButton) bindings[1]
    );
    this.button.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback29 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit executeBindings acts on; 0x1 from setModel is recorded but changes no
      // view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
      setModel((AddTaskNoteFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable AddTaskNoteFragment Model) {
    // Moves observation from the previous model to this one, so its whole-model changes reach
    // onChangeModel.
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
        return onChangeModel((AddTaskNoteFragment) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-model change (BR._all) is tracked. Other property changes are ignored.
   */
  private boolean onChangeModel(AddTaskNoteFragment Model, int fieldId) {
    // whole model changed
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
    synchronized(this) {
      // Reading and clearing under the lock keeps changes made during the pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // model
    AddTaskNoteFragment model = mModel;

    // Only an invalidateAll pass sets the listener, so it is attached once and not again on each
    // model change.
    if ((dirtyFlags & 0x2L) != 0) {

      this.button.setOnClickListener(mCallback29);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    AddTaskNoteFragment model = mModel;

    modelJavaLangObjectNull = (model) != (null);
    // A tap while no model is set does nothing.
    if (modelJavaLangObjectNull) {



      model.doChooseAttachments();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
