/*
 * Adapts an array of labels for an AlertController$RecycleListView, binding each label into the
 * android.R.id.text1 view of the row layout. Each time a row view is produced, it checks the
 * owner's checkedItems array and marks that row checked on the list.
 */
package app.back;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final CheckedItemsOwner owner;
    public final AlertController$RecycleListView parent;

    public CheckedListAdapter(CheckedItemsOwner checkedItemsOwner, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] items, AlertController$RecycleListView listView) {
        super(contextThemeWrapper, i, android.R.id.text1, items);
        this.owner = checkedItemsOwner;
        this.parent = listView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] checkedItems = this.owner.checkedItems;
        // A null array means nothing is pre-checked, and a false flag leaves the row unchanged
        // rather than unchecking it. The array must be at least as long as the items, or index i
        // overflows.
        if (checkedItems != null && checkedItems[i]) {
            this.parent.setItemChecked(i, true);
        }
        return view2;
    }
}
