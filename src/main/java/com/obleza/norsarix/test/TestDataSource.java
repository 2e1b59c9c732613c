/*
 * Serves a fixed two-column table, with headers "State" and "Project" and 16 rows in four groups,
 * each group row followed by three project rows. A group row holds a one-element cell list, so
 * asking it for column 1 throws IndexOutOfBoundsException. A project row holds two cells, the
 * second empty.
 */
package com.obleza.norsarix.test;

import com.obleza.norsarix.support.DataSource;
import com.obleza.support.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestDataSource implements DataSource {
    /**
     * Each row pairs a Boolean group flag with its cell texts; list order is display order.
     */
    private List<Pair<Boolean, List<String>>> mRows = new ArrayList<>();
    private List<String> mHeader;

    public TestDataSource() {
        mHeader = Arrays.asList("State", "Project");
        mRows.add(new Pair<>(true, Collections.singletonList("Grouo #1")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 1", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 2", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 3", "")));
        mRows.add(new Pair<>(true, Collections.singletonList("Grouo #2")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 1", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 2", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 3", "")));
        mRows.add(new Pair<>(true, Collections.singletonList("Grouo #3")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 1", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 2", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 3", "")));
        mRows.add(new Pair<>(true, Collections.singletonList("Grouo #4")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 1", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 2", "")));
            mRows.add(new Pair<>(false, Arrays.asList("Project 3", "")));
    }

    @Override
    public int numberOfRows() {
        return mRows.size();
    }

    @Override
    public int numberOfColumns() {
        return mHeader.size();
    }

    /**
     * Looks up the row, then the cell; an out-of-range row or column throws
     * IndexOutOfBoundsException rather than returning null.
     */
    @Override
    public String valueForColumnAndRow(int column, int row) {
        return mRows.get(row).y.get(column);
    }

    @Override
    public String valueForColumnHeader(int lastCol) {
        // The column count comes from the header, not the rows, so numberOfColumns is 2 even
        // though group rows have one cell.
        return mHeader.get(lastCol);
    }

    @Override
    public boolean isGroupRow(int rowNo) {
        return mRows.get(rowNo).x;
    }
}
