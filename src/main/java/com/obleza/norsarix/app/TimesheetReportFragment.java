/*
 * Handles time-entry actions from the timesheet report. executeAction sends create and modify
 * targets to TimeEntryFragment through startActivityForResult, and deletes through
 * TimeEntryFragment.deleteEntry with a ResultReceiver. A result either invalidates the cached
 * report or returns RESULT_INVALIDATE and closes this screen. Other targets and request codes are
 * passed to ReportFragment.
 */
package com.obleza.norsarix.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.obleza.norsarix.app.timesheet.TimeEntryFragment;
import com.obleza.norsarix.support.AnalyticsEvent;

import java.util.Map;

public class TimesheetReportFragment extends ReportFragment {
    /**
     * These request codes tag which action a result belongs to; onActivityResult passes any other
     * code to the base class.
     */
    private static final int TIME_ENTRY_CREATE = 2053;
    private static final int TIME_ENTRY_DELETE = 2054;
    private static final int TIME_ENTRY_EDIT = 2055;

    /**
     * Every parameter, "target" included, is copied into the intent as a string extra, and the
     * intent names TimeEntryFragment as its class.
     */
    void showTimeEntry(Map<String, String> params, int requestCode) {
        Intent intent = new Intent(getContext(), TimeEntryFragment.class);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the timesheet screen view on every start, not just the first.
        AnalyticsEvent.SCREEN_TIME_SHEET.log();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a create, only RESULT_MODIFIED invalidates the cache, and any other result is
        // ignored. After an edit or delete, RESULT_MODIFIED or RESULT_OUTDATED set
        // RESULT_INVALIDATE and finish this screen. Unknown request codes go to the base class.
        switch (requestCode) {
            case TIME_ENTRY_CREATE:
                switch (resultCode) {
                    case TimeEntryFragment.RESULT_MODIFIED:
                        invalidateCache();
                        break;
                }
                break;

            case TIME_ENTRY_DELETE:
            case TIME_ENTRY_EDIT:
                switch (resultCode) {
                    case TimeEntryFragment.RESULT_MODIFIED:
                    case TimeEntryFragment.RESULT_OUTDATED:
                        setResult(RESULT_INVALIDATE, null);
                        finish();
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void executeAction(Map<String, String> params) {
        // A missing target gives null, which matches none of the strings below, so the call goes
        // to the base class.
        String action = params.get("target");

        if ("create_time_entry".equals(action)) {
            showTimeEntry(params, TIME_ENTRY_CREATE);
        } else if ("modify_time_entry".equals(action)) {
            showTimeEntry(params, TIME_ENTRY_EDIT);
        } else if ("delete_time_entry".equals(action)) {
            // Deletion reports back through a ResultReceiver on the main looper instead of
            // onActivityResult, and treats RESULT_MODIFIED and RESULT_OUTDATED like an edit.
            TimeEntryFragment.deleteEntry(getContext(), params.get("ext_time_entry_id"), new ResultReceiver(new Handler(getActivity().getMainLooper())) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    switch (resultCode) {
                        case TimeEntryFragment.RESULT_MODIFIED:
                        case TimeEntryFragment.RESULT_OUTDATED:
                            setResult(RESULT_INVALIDATE, null);
                            finish();
                            break;
                    }
                }
            });
        } else super.executeAction(params);
    }
}
