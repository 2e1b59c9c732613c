package com.obleza.view.adapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over sections of rows. Positions run through the sections in order with
 * no extra header rows: position = rows of all earlier sections + row.
 */
public abstract class RecyclerViewSectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract void onBindViewHolder(@NonNull VH holder, int section, int row);

    public int getSectionItemType(int section, int row) {
        return 0;
    }

    /**
     * The section (first) and the row within it (second) at an adapter position, or null when the
     * position lies past the last row.
     */
    public Pair<Integer, Integer> positionToRowAndSection(int position) {
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            int rows = getSectionItemCount(section);
            if (position < rows) {
                return new Pair<>(section, position);
            }
            position -= rows;
        }
        return null;
    }

    public int getPositionForSectionAndRow(int section, int row) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += getSectionItemCount(i);
        }
        return position + row;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            count += getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Pair<Integer, Integer> sectionAndRow = positionToRowAndSection(position);
        return getSectionItemType(sectionAndRow.first, sectionAndRow.second);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Pair<Integer, Integer> sectionAndRow = positionToRowAndSection(position);
        onBindViewHolder(holder, sectionAndRow.first, sectionAndRow.second);
    }
}
