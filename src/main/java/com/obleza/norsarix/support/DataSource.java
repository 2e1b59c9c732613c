/*
 * Describes a table through column and row counts, per-cell and header strings, and a flag marking
 * group rows.
 */
package com.obleza.norsarix.support;

public interface DataSource {
    int numberOfColumns();

    int numberOfRows();

    String valueForColumnAndRow(int column, int row);
    String valueForColumnHeader(int column);

    boolean isGroupRow(int row);
}
