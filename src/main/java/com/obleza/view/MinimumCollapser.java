/*
 * Collapses when the first measure pass comes out no larger than the view's minimum width or
 * height, and width is tested first. A minimum of 0 turns the check off. Example: minimum height
 * 48 with measured height 48 collapses the height.
 */
package com.obleza.view;

import android.content.Context;
import android.util.AttributeSet;

public class MinimumCollapser extends AbstractCollapser {
    public MinimumCollapser(Context context) {
        super(context);
    }

    public MinimumCollapser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean shouldCollapseWidth() {
        return getMinimumWidth() > 0 && getMeasuredWidth() <= getMinimumWidth();
    }

    @Override
    protected boolean shouldCollapseHeight() {
        return getMinimumHeight() > 0 && getMeasuredHeight() <= getMinimumHeight();
    }
}
