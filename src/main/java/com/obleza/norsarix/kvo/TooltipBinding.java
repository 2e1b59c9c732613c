/*
 * Stores the bound string as the view's tag under the tooltip id, replacing it on every change.
 * Nothing here reads the tag.
 */
package com.obleza.norsarix.kvo;

import android.view.View;

import com.obleza.norsarix.R;

public class TooltipBinding extends SimpleBinding<String> {
    private View view;

    public TooltipBinding(View view) {
        this.view = view;
    }

    @Override
    public void changed(String value) {
        view.setTag(R.id.tooltip, value);
    }
}
