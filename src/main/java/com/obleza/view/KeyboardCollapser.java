/*
 * Collapses this view while a soft keyboard appears to be open. When attached it records the
 * display size. On each measure it compares the display's bottom with the bottom of the visible
 * window frame, converts the gap to dp and collapses height when the gap exceeds IME_MIN_HEIGHT.
 */
package com.obleza.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowManager;

public class KeyboardCollapser extends AbstractCollapser {
    private final Rect displayRect;
    private final Rect insetRect;
    /**
     * A threshold in dp, because the pixel gap is divided by the display density.
     */
    private static final int IME_MIN_HEIGHT = 200;

    public KeyboardCollapser(Context context) {
        this(context, null);
    }

    public KeyboardCollapser(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.displayRect = new Rect();
        this.insetRect = new Rect();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getDisplay().getRectSize(displayRect);
        } else {
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRectSize(this.displayRect);
        }
    }

    @Override
    protected boolean shouldCollapseHeight() {
        getWindowVisibleDisplayFrame(this.insetRect);
        // Example: display bottom 2400 px, visible frame bottom 1500 px, density 3 gives 300 dp,
        // which is over 200, so the view collapses. If measured before attachment, displayRect is
        // still empty with bottom 0, the gap is negative and nothing collapses.
        float keyboardHeight = (this.displayRect.bottom - this.insetRect.bottom) / getResources().getDisplayMetrics().density;
        return keyboardHeight > IME_MIN_HEIGHT;
    }

    @Override
    protected boolean shouldCollapseWidth() {
        return false;
    }
}
