/*
 * Translates between adapter positions that leave out header views and raw ListView positions that
 * count them, and refreshes a single visible row. Each helper adds or subtracts
 * getHeaderViewsCount so callers can work in the data adapter's index space.
 */
package com.obleza.view;

import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public abstract class ListViewHelper {
    public static View getViewForPosition(ListView listView, int position) {
        // getChildAt indexes only on-screen children and returns null when the row is off screen.
        // Example: 1 header, first visible 5, position 7 gives raw 8 and child index 3.
        return listView.getChildAt(position - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
    }

    public static int getPositionForView(ListView listView, View view) {
        return listView.getPositionForView(view) - listView.getHeaderViewsCount();
    }

    public static void setItemChecked(ListView listView, int position, boolean value) {
        listView.setItemChecked(position + listView.getHeaderViewsCount(), value);
    }

    public static int getCheckedItemPosition(ListView listView) {
        return listView.getCheckedItemPosition() - listView.getHeaderViewsCount();
    }

    private static boolean notifyDataSetChanged(Adapter adapter) {
        // Unwraps wrapper adapters, such as the header wrapper, until a BaseAdapter is found; an
        // adapter that is neither stops the search and returns false.
        while (!(adapter instanceof BaseAdapter)) {
            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter)adapter).getWrappedAdapter();
            } else {
                return false;
            }
        }
        ((BaseAdapter) adapter).notifyDataSetChanged();
        return true;
    }

    public static boolean invalidateViewForPosition(ListView listView, int position) {
        View oldView = getViewForPosition(listView, position);

        View newView = null;
        if (oldView != null) {
            // When headers exist, getAdapter returns the header-wrapping adapter, which expects
            // the shifted raw position.
            newView = listView.getAdapter().getView(position + listView.getHeaderViewsCount(), oldView, listView);
        }

        if (oldView == null) {
            // the view for this position is not visible
            return false;
        } else if (oldView == newView) {
            // the adapter rebound the existing view, only redraw it
            newView.invalidate();
            return true;
        } else {
            // the adapter returned a different view, refresh the whole list
            return notifyDataSetChanged(listView.getAdapter());
        }
    }

    public static void smoothScrollToPosition(ListView listView, int position) {
        // Scrolls to the raw position, which is shifted past the headers.
        listView.smoothScrollToPosition(position + listView.getHeaderViewsCount());
    }
}
