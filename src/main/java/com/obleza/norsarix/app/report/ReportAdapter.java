/*
 * Java face of a report whose queries, filters, dates, sync and actions are mostly native methods,
 * while change notification stays in Java. Listeners register through the observer methods and are
 * called when notifyDataSetChanged or notifyDataSetInvalidated runs. hasHeader, hasFooter and
 * showErrorNotice combine native results into plain flags for the UI.
 */
package com.obleza.norsarix.app.report;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.obleza.norsarix.jni.NativeObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReportAdapter extends NativeObject {
    public static final int SEGMENT_HEADER_ACTION = -1;
    public static final int SEGMENT_FOOTER_ACTION = -2;
    public static final int SEGMENT_ACTION = -3;

    public static final int NeverSynced = 0;
    public static final int NotSynced = 1;
    public static final int PartiallySynced = 2;
    public static final int VerifyingSynced = 3;
    public static final int FullySynced = 4;

    /**
     * Date range modes as ints; these values differ from CalendarFragment's MODE_ constants, e.g.
     * 0 is RangeMode here but MODE_DAY there, so values need mapping between the two.
     */
    public static final int RangeMode = 0;
    public static final int DayMode = 1;
    public static final int WeekMode = 7;
    public static final int MonthMode = 30;

    /**
     * Holds the registered observers, which are called only through notifyDataSetChanged and
     * notifyDataSetInvalidated.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public boolean hasHeader() {
        // A header exists unless its type is exactly "none"; a null type also counts as present,
        // and the footer check works the same way.
        return !"none".equals(getHeaderType());
    }

    public boolean hasFooter() {
        return !"none".equals(getFooterType());
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Removes all registered DataSetObservers.
     */
    public void unregisterAllObservers() {
        mDataSetObservable.unregisterAll();
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    public boolean showErrorNotice() {
        // The error notice stays hidden while a sync is running, even when getHasSyncError is
        // true.
        return getHasSyncError() && !isSyncing();
    }

    native public void init(String queryType, String queryParams);

    native public int getSegmentIndex();
    native public List<String> getSegments();

    native public String getTitle();
    native public String getHeaderType();
    native public String getFooterType();

    native public List<String> getFilterSets();
    native public int getFilterIndex();

    native public int getDateRangeMode();
    native public Date getDateRangeMin();
    native public Date getDateRangeMax();
    native public Date getDateRangeStart();
    native public Date getDateRangeEnd();

    native public int getStartOfWeek();

    native public Map<String, String> getHeaderData();
    native public Map<String, String> getFooterData();
    native public List<String> getActions();
    native public String getActionTitle(String action);
    native public String getActionIcon(String action);

    native public int getSyncState();
    native public boolean getHasSync();
    native public boolean getHasSyncError();
    native public boolean isSyncing();

    native public int getSectionCount();
    native public int getSectionItemCount(int section, int row);

    native public boolean requestSync();

    native public void setParameter(String key, String value);
    native public void search(String query);
    native public String dateRangeText();

    native public void selectFilter(int filter);
    native public void adjustDateFilter(long start, long end);
    native public void stepDate(int steps);
    native public void showSegment(int position);

    native public boolean hasDateFilter();
    native public boolean isHorizontal();
    native public boolean isPaginated();
    native public boolean hasSearch();

    native public Map<String, String> getHeaderWithRowData(int section, int row);
    native public Map<String, String> getFooterWithRowData(int section, int row);
    native public String getSectionItemType(int section, int row, int position);
    native public Map<String, String> getSectionItemData(int section, int row, int position);

    /**
     * Two overloads: one targets an action on a given section, row and position, the other an
     * action with no cell; both return a string map.
     */
    native public Map<String, String> triggerAction(int section, int row, int position, String action);
    native public Map<String, String> triggerAction(String action);

    native public boolean checkIfDataChanged();
    native public boolean wasDataChanged();
    native public void invalidateCache();

    native public void refresh(boolean clear);

    native public boolean isMaxDate();
    native public boolean isMinDate();
}
