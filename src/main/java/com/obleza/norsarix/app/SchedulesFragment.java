package com.obleza.norsarix.app;

import android.os.Bundle;

/**
 * The schedules report: a ReportFragment on the "schedules" layout file.
 */
public class SchedulesFragment extends ReportFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stores the layout name before super.onCreate reads it. If there is no saved state and no
        // arguments, no layout name is written.
        final Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) args.putString(LAYOUT_FILE, "schedules");
        super.onCreate(savedInstanceState);
    }
}
