/*
 * Swipe-to-refresh container whose upward scroll check reports its child's ability instead of its
 * own.
 */
package com.obleza.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            // A negative direction means upward, and the answer comes from canChildScrollUp.
            return canChildScrollUp();
        }
        return super.canScrollVertically(direction);
    }
}
