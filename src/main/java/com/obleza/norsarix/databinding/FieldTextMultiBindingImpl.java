/*
 * Binds a FieldModel two ways to the EditText of field_text_multi, where the EditText is itself
 * the layout root. Model changes come in by setModel or, after registration in slot 0, by
 * onFieldChange, each setting a bit in mDirtyFlags and requesting a rebind; executeBindings takes
 * and clears the bits and updates only the text or hint they cover. Typed text flows back through
 * the inverse listener into the model's value. Bits: 0x1 model replaced, 0x2 value, 0x4
 * placeholder, 0x8 full refresh.
 */
package com.obleza.norsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.support.FieldModel;

public class FieldTextMultiBindingImpl extends FieldTextMultiBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Invoked on each text change once executeBindings has attached it; with a null model the text
   * is not stored anywhere.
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

        // If the model answers with a BR.value change, the rebind writes back identical text,
        // which TextViewBindingAdapter.setText skips, so no loop follows.
        model.setValue(((String) (modelValueGet)));
      }
    }
  };
  /**
   * The constructor's invalidateAll overwrites this all-ones start value with 0x8 before the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  public FieldTextMultiBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped, because the EditText is the root; it sits at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FieldTextMultiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (EditText) bindings[0]
    );
    // Root and EditText are the same view here, so setRootTag below tags the EditText.
    this.editText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 passes every mask below, so the first pass sets text, hint and the text watcher
      // together.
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
    // Stops observing the old model and starts observing this one, so its later changes reach
    // onFieldChange through slot 0.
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
   * A true result asks the base class for a rebind; ids it does not track return false.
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
    // Clearing the flags inside the lock keeps changes made during the pass as new bits for the
    // next one.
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

    // A null model leaves both strings null, clearing text and hint when their bits are set.
    modelJavaLangObjectNull = (model) != (null);
    if ((dirtyFlags & 0xfL) != 0) {



        if (modelJavaLangObjectNull) {


          // Example: a value change sets 0x2, which is inside 0xb but not 0xd, so only setText
          // runs and the hint stays as it was.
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
    // The watcher is attached only on a full refresh; swapping models keeps it, since it reads
    // mModel each time it fires.
    if ((dirtyFlags & 0x8L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
    }
  }
}
