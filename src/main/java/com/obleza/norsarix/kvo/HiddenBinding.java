/*
 * Hides a view when any bound boolean property is true, using INVISIBLE by default or the given
 * visibility mode.
 */
package com.obleza.norsarix.kvo;

import android.view.View;

public class HiddenBinding extends MultiBinding<HiddenBinding> {
    private View view;
    private int HIDDEN = View.INVISIBLE;
    public HiddenBinding(View view) {
        super(Operator.LoginalOR);
        this.view = view;
    }

    public HiddenBinding(View view, int hiddenMode) {
        super(Operator.LoginalOR);
        this.view = view;
        this.HIDDEN = hiddenMode;
    }

    @Override
    public void changed(Boolean value) {
        // A true update hides the view at once. A false one re-checks all properties, so the view
        // shows only when every one is false.
        value = value ? value : getValue();
        view.setVisibility(value ? HIDDEN : View.VISIBLE);
    }
}
