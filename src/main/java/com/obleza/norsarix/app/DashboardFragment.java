/*
 * Sets up the shared report screen as a dashboard. Before the report fragment is created, it names
 * the "dashboard" layout. When an organisation id was passed in, the screen starts on segment 1
 * and sends that id as a request parameter; otherwise it starts on segment 0 with no parameters.
 */
package com.obleza.norsarix.app;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DashboardFragment extends ReportFragment {

    public static final String EXTRA_PARAM_ORG_ID = "org_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored state takes precedence over the arguments, and the layout key is written before
        // the superclass's onCreate runs.
        final Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) args.putString("LAYOUT_FILE", "dashboard");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getInitialSegment() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_PARAM_ORG_ID)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected Map<String, String> getInitialParameters() {
        Map<String, String> params = new HashMap<>();
        final Bundle args = getArguments();
        if (args != null && args.containsKey(EXTRA_PARAM_ORG_ID)) {
            String org = args.getString(EXTRA_PARAM_ORG_ID);
            if (!TextUtils.isEmpty(org)) params.put("org_id", org);
        }
        return params;
    }

}
