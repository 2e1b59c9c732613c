/*
 * A RecyclerView decoration that adds fixed padding around every item, on top of any offsets the
 * base class sets. The padding Rect is copied at construction, so later changes to the caller's
 * Rect have no effect.
 */
package com.obleza.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PaddedItemDecoration extends RecyclerView.ItemDecoration {
    private Rect padding;

    public PaddedItemDecoration(Rect padding) {
        this.padding = new Rect(padding);
    }

    public PaddedItemDecoration(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this(new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom));
    }

    /**
     * Example: padding 8 with VERTICAL sets only top and bottom to 8, so neighbouring items end up
     * 16 apart. An orientation that is neither constant gives all zeros.
     */
    public PaddedItemDecoration(int padding, int orientation) {
        this(
            orientation == RecyclerView.HORIZONTAL ? padding : 0,
            orientation == RecyclerView.VERTICAL ? padding : 0,
            orientation == RecyclerView.HORIZONTAL ? padding : 0,
            orientation == RecyclerView.VERTICAL ? padding : 0
        );
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adding rather than assigning keeps any offsets already in outRect.
        outRect.left += padding.left;
        outRect.top += padding.top;
        outRect.right += padding.right;
        outRect.bottom += padding.bottom;
    }
}
