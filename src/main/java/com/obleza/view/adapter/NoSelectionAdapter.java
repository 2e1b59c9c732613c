package com.obleza.view.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.obleza.view.ViewFactory;

/**
 * Spinner adapter that puts a placeholder row before the rows of another adapter. Position 0 is
 * the placeholder (its item is null, meaning "no selection"); position n is row n - 1 of the
 * decorated adapter. The placeholder shows in the drop-down list only when none may be chosen.
 */
public class NoSelectionAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Adapter decorated;
    private final String placeholder;
    private final boolean allowNone;
    private final ViewFactory viewFactory;
    private final ViewFactory dropDownViewFactory;
    // tag of the placeholder rows, so they are never handed to the decorated adapter for reuse
    private static final Object PLACEHOLDER = new Object();

    public NoSelectionAdapter(Adapter decorated, String placeholder, boolean allowNone, ViewFactory viewFactory) {
        this(decorated, placeholder, allowNone, viewFactory, viewFactory);
    }

    public NoSelectionAdapter(Adapter decorated, String placeholder, boolean allowNone, ViewFactory viewFactory, ViewFactory dropDownViewFactory) {
        this.decorated = decorated;
        this.placeholder = placeholder;
        this.allowNone = allowNone;
        this.viewFactory = viewFactory;
        this.dropDownViewFactory = dropDownViewFactory;
        decorated.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        return decorated.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : decorated.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : decorated.getItemId(position - 1);
    }

    @Override
    public int getViewTypeCount() {
        // a Spinner takes adapters of one view type only; placeholder rows are never reused (see reusable)
        return decorated.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : decorated.getItemViewType(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return placeholderView(viewFactory, parent);
        }
        return decorated.getView(position - 1, reusable(convertView), parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (allowNone) {
                return placeholderView(dropDownViewFactory, parent);
            }
            // an empty row of no height: the placeholder can't be picked
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            empty.setTag(PLACEHOLDER);
            return empty;
        }
        if (decorated instanceof SpinnerAdapter) {
            return ((SpinnerAdapter) decorated).getDropDownView(position - 1, reusable(convertView), parent);
        }
        return decorated.getView(position - 1, reusable(convertView), parent);
    }

    private View placeholderView(ViewFactory factory, ViewGroup parent) {
        View view = factory.create(parent, placeholder);
        view.setTag(PLACEHOLDER);
        return view;
    }

    private static View reusable(View convertView) {
        return convertView != null && convertView.getTag() == PLACEHOLDER ? null : convertView;
    }
}
