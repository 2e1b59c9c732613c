/*
 * Base ListView adapter that reads its rows from a DataSource and leaves getView to subclasses,
 * which can use the shared LayoutInflater. Rows the source marks as group rows get view type
 * TYPE_GROUP and are disabled for clicks, and all other rows are TYPE_ITEM. With no source, the
 * list is empty. Both setDataSource and refresh notify observers so the list redraws.
 */
package com.obleza.norsarix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.obleza.norsarix.support.DataSource;

public abstract class DataSourceAdapter extends BaseAdapter {

  protected DataSource mDataSrc;

  protected LayoutInflater mInflater;

  protected static final int TYPE_ITEM = 0;

  protected static final int TYPE_GROUP = 1;

  public DataSourceAdapter(Context context, DataSource datasource) {
    this.mDataSrc = datasource;
    this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void refresh() {
    this.notifyDataSetChanged();
  }

  public void setDataSource(DataSource datasource) {
    this.mDataSrc = datasource;
    this.notifyDataSetChanged();
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return mDataSrc != null && mDataSrc.isGroupRow(position) ? TYPE_GROUP : TYPE_ITEM;
  }

  @Override
  public boolean isEnabled(int position) {
    return mDataSrc == null || !mDataSrc.isGroupRow(position);
  }

  @Override
  public int getCount() {
    return mDataSrc == null ? 0 : mDataSrc.numberOfRows();
  }

  @Override
  public Object getItem(int position) {
    // The item is the value in column 0 of the row. An empty string is returned when no source is
    // set.
    return mDataSrc == null ? "" : mDataSrc.valueForColumnAndRow(0, position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}
