/*
 * Collapses both dimensions when there are no children or every child is GONE; INVISIBLE children
 * still count as content. Because shouldCollapse itself is overridden, the width and height hooks
 * are never consulted.
 */
package com.obleza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NoContentCollapser extends AbstractCollapser {
    public NoContentCollapser(Context context) {
        super(context);
    }

    public NoContentCollapser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CollapseDimension shouldCollapse() {
        return allChildrenGone() ? CollapseDimension.BOTH : CollapseDimension.NONE;
    }
    
    private boolean allChildrenGone() {
        // Returns false at the first child that is not GONE; with no children the loop does not
        // run and the result is true.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }
}
