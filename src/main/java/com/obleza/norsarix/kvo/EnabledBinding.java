/*
 * Drives the enabled state of a View or MenuItem from the logical AND of all bound properties,
 * optionally dimming disabled views.
 */
package com.obleza.norsarix.kvo;

import android.view.MenuItem;
import android.view.View;

public class EnabledBinding extends MultiBinding<EnabledBinding> {
    protected final Object view;
    protected final float alpha;
    /**
     * Menu items get alpha 0, so no dimming is applied to them.
     */
    private EnabledBinding(MenuItem view) {
        super(MultiBinding.Operator.LogicalAND);
        this.view = view;
        this.alpha = 0;
    }

    public static EnabledBinding menuBinding(MenuItem view) {
        return new EnabledBinding(view);
    }

    public <T extends View> EnabledBinding(T view) {
        this(view, 0);
    }
    public <T extends View> EnabledBinding(T view, float alpha) {
        super(MultiBinding.Operator.LogicalAND);
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public void changed(Boolean value) {
        // False wins at once; true re-checks all properties.
        value = value ? getValue() : value;
        // Picks the setter by runtime type. A view that is neither type gets no update.
        if(MenuItem.class.isAssignableFrom(view.getClass())) {
            ((MenuItem)view).setEnabled(value);
        } else if(View.class.isAssignableFrom(view.getClass())) {
            ((View) view).setEnabled(value);
            // An alpha of 0 leaves transparency alone. For example, with alpha 0.4 a disabled view
            // shows at 0.4 and an enabled one at 1.
            if (alpha > 0) {
                ((View) view).setAlpha(value ? 1 : alpha);
            }
        }
    }
}
