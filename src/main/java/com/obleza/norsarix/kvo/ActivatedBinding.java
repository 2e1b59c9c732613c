/*
 * Drives a view's activated state from the logical AND of all bound boolean properties.
 */
package com.obleza.norsarix.kvo;

import android.view.View;

public class ActivatedBinding extends MultiBinding<ActivatedBinding> {
    protected final View view;

    public <T extends View> ActivatedBinding(T view) {
        super(MultiBinding.Operator.LogicalAND);
        this.view = view;
    }

    @Override
    public void changed(Boolean value) {
        // A false update settles the result at once, while a true one re-checks every property.
        // For example, A turning true while B is false still gives false.
        value = value ? getValue() : value;
        view.setActivated(value);
    }
}
