/*
 * Two-way binding between a CheckBox and a boolean property.
 */
package com.obleza.norsarix.kvo;

import android.view.View;
import android.widget.CheckBox;

public class CheckedBinding extends SimpleBinding<Boolean> {
    private CheckBox view;
    public CheckedBinding(CheckBox view) {
        this.view = view;
        // This replaces any click listener already on the box. Each user click writes the new
        // checked state to the property unless the property is read-only.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox)v;
                setValue(checkBox.isChecked());
            }
        });
    }

    @Override
    public void changed(Boolean value) {
        // Touching the box only on a real difference keeps echoed updates from re-setting it.
        if(view.isChecked() != value) {
            view.setChecked(value);
        }
    }
}
