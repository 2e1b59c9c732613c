/*
 * Exposes a table of column headers, cell strings and group-row flags, with every value supplied
 * by native methods.
 */
package com.obleza.norsarix.jni;

import com.obleza.norsarix.support.DataSource;

public class DataSourceImpl implements DataSource {
    @Override public native int numberOfColumns();
    @Override public native int numberOfRows();
    @Override public native String valueForColumnHeader(int index);
    @Override public native String valueForColumnAndRow(int col, int row);
    @Override public native boolean isGroupRow(int row);

    /**
     * Nothing in the Java code here reads or writes it.
     */
    private long __jniImpl;
}
