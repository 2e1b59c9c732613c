/*
 * Base fragment that holds its own property change registry for JObservable. It finishes on
 * dismiss, hides the soft keyboard and cancels intervals before it is destroyed.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.PropertyChangeRegistry;

import com.obleza.support.BaseFragment;

public abstract class NorsarixFragment extends BaseFragment implements JObservable, JController {
    private final PropertyChangeRegistry registry = new PropertyChangeRegistry();


    /**
     * Uses the fragment's root view token, so it must be called only while the view exists.
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethod = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethod != null) {
            inputMethod.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }


    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void onFatalError() {

    }


    @Override public void onDestroy() {
        cancelIntervals();
        super.onDestroy();
    }

    /**
     * Only the id is notified; the value is not used.
     */
    public void modified(String id, Object value) {
        notifyChanged(id);
    }

    public PropertyChangeRegistry getRegistry() {
        return registry;
    }
}
