/*
 * Keeps a FieldModel and the EditText of the field_text layout in step in both directions, with a
 * ConstraintLayout as the layout root. Changes coming from the model arrive through setModel or,
 * once the model is registered in slot 0, through onFieldChange; each sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the bits and rewrites only the text
 * or hint they cover. User typing travels back through the inverse listener into the model's
 * value. The bits are 0x1 model replaced, 0x2 value, 0x4 placeholder and 0x8 full refresh.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.support.FieldModel;

public class FieldTextBindingImpl extends FieldTextBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Runs on each text change in editText after executeBindings attaches it; when no model is set
   * the typed text is dropped.
   */
  private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // text currently shown in editText
      final String modelValueGet = TextViewBindingAdapter.getTextString(editText);
      // model
      final FieldModel model = mModel;
      // model != null
      boolean modelValueJavaLangObjectNull = false;

      modelValueJavaLangObjectNull = (model) != (null);
      if (modelValueJavaLangObjectNull) {

        // If the model then reports BR.value, the rebind writes the same string back, and
        // TextViewBindingAdapter.setText leaves matching text alone, which keeps typing from
        // looping.
        model.setValue(((String) (modelValueGet)));
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public FieldTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped here: index 0 is the root ConstraintLayout and index 1 is the EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FieldTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved, and slot 0 is used for the model.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
    );
    this.editText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 passes every mask in executeBindings, so text, hint and the text watcher are all bound
      // on the next pass.
      mDirtyFlags = 0x8L;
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
      setModel((FieldModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable FieldModel Model) {
    // Moves the change listener from the previous model to this one, so later property changes of
    // this model reach onFieldChange.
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
        return onChangeModel((FieldModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true tells the base class a rebind is needed; ids other than the three tracked ones
   * return false and cause no rebind.
   */
  private boolean onChangeModel(FieldModel Model, int fieldId) {
    // whole model changed
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // model.value changed
    else if (fieldId == BR.value) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // model.placeholder changed
    else if (fieldId == BR.placeholder) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits for the
    // next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelValue = null;
    // model != null
    boolean modelJavaLangObjectNull = false;
    java.lang.String modelPlaceholder = null;
    // model
    FieldModel model = mModel;

    modelJavaLangObjectNull = (model) != (null);
    // With a null model both strings stay null, so text and hint are cleared when their bits are
    // set.
    if ((dirtyFlags & 0xfL) != 0) {



        if (modelJavaLangObjectNull) {


          // 0xb is value, model-replaced and full refresh together; a placeholder-only change
          // (0x4) fails this test but passes the 0xd test, so only the hint is rewritten.
          if ((dirtyFlags & 0xbL) != 0) {

                // read model.value
                modelValue = model.getValue();
          }
          if ((dirtyFlags & 0xdL) != 0) {

                // read model.placeholder
                modelPlaceholder = model.getPlaceholder();
          }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      TextViewBindingAdapter.setText(this.editText, modelValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.editText.setHint(modelPlaceholder);
    }
    // Only a full refresh attaches the watcher, so a new model reuses it; the listener reads
    // mModel when it fires.
    if ((dirtyFlags & 0x8L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
    }
  }
}
