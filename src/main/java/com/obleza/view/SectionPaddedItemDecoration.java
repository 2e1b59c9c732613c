/*
 * A RecyclerView decoration for linear lists that adds section spacing before the first item and
 * cell spacing after every item, along the list's scroll axis. Values are set after create()
 * through fluent methods. Each method takes either raw pixels or, when a Context is given, a
 * dimension resource id resolved with ResourcesHelper.
 */
package com.obleza.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.support.ResourcesHelper;

public class SectionPaddedItemDecoration extends RecyclerView.ItemDecoration {
    private int cellSpacing;
    private int sectionSpacing;

    public static SectionPaddedItemDecoration create() {
        return new SectionPaddedItemDecoration();
    }

    public SectionPaddedItemDecoration sectionSpacing(int sectionSpacing, @Nullable Context ctx) {
        // With a Context the int is treated as a dimension resource id; without one it is used as
        // pixels.
        this.sectionSpacing = ctx != null ? ResourcesHelper.getDimensionPixelSize(sectionSpacing, ctx) : sectionSpacing;
        return this;
    }

    public SectionPaddedItemDecoration sectionSpacing(int sectionSpacing) {
        return sectionSpacing(sectionSpacing, null);
    }

    public SectionPaddedItemDecoration cellSpacing(int cellSpacing, @Nullable Context ctx) {
        this.cellSpacing = ctx != null ? ResourcesHelper.getDimensionPixelSize(cellSpacing, ctx) : cellSpacing;
        return this;
    }

    public SectionPaddedItemDecoration cellSpacing(int cellSpacing) {
        return cellSpacing(cellSpacing, null);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int orientation;
        // GridLayoutManager extends LinearLayoutManager, so grids use their own orientation. Other
        // managers get 0, which equals LinearLayoutManager.HORIZONTAL.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
        } else {
            orientation = 0;
        }
        // A removed item reports NO_POSITION (-1), so it gets cell spacing but never the section
        // offset.
        int position = parent.getChildAdapterPosition(view);
        switch (orientation) {
            case LinearLayoutManager.VERTICAL:
                // Example: vertical with section spacing 16 and cell spacing 8 gives the first
                // item top 16 and bottom 8, and every other item bottom 8.
                if (position == 0) {
                    outRect.top += sectionSpacing;
                }
                outRect.bottom += cellSpacing;
                break;
            case LinearLayoutManager.HORIZONTAL:
                if (position == 0) {
                    outRect.left += sectionSpacing;
                }
                outRect.right += cellSpacing;
                break;
        }
    }
}
