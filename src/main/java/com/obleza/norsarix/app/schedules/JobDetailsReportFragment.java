/*
 * Sets up a report screen that uses the "job_details" layout and sends the job's id as the
 * "job_id" request parameter.
 */
package com.obleza.norsarix.app.schedules;

import android.os.Bundle;

import com.obleza.norsarix.app.ReportFragment;

import java.util.HashMap;
import java.util.Map;

public class JobDetailsReportFragment extends ReportFragment {
    public static final String ID = "id";
    private static final String URL_PARAM_ID = "id";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the screen is being restored, the layout keys go into the saved state; otherwise
        // they go into the arguments. They are written before super.onCreate runs. If neither
        // bundle exists, nothing is set.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            args.putString("LAYOUT_FILE", "job_details");
            args.putString("LAYOUT_ID", "job_details");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Map<String, String> getInitialParameters() {

        Map<String, String> params = new HashMap<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(URL_PARAM_ID)) {
                // String.valueOf accepts any stored type, so an int 42 becomes "42". Without the
                // id key the map stays empty.
                params.put("job_id", String.valueOf(bundle.get(URL_PARAM_ID)));
            }
        }
        return params;
    }

}
