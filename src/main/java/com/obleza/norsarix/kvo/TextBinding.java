/*
 * Two-way binding between a TextView's text and a string property.
 */
package com.obleza.norsarix.kvo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextBinding extends SimpleBinding<String> implements TextWatcher {
    private TextView view;

    public TextBinding(TextView view) {
        this.view = view;
        this.view.addTextChangedListener(this);
    }

    @Override
    public void changed(String value) {
        // Skipping equal text breaks the loop where setText fires afterTextChanged, which writes
        // back to the property and may notify again.
        if(!view.getText().toString().equals(value)) {
            view.setText(value);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each finished edit writes the whole text to the property unless the property is
        // read-only.
        setValue(s.toString());
    }
}
