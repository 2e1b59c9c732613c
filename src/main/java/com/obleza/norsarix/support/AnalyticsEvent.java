/*
 * Holds analytics events whose Firebase event names may be format templates, filled with string
 * arguments when the event is logged. Every constant logs through one static FirebaseAnalytics
 * instance that initialize sets up, so initialize must run before any log call.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public enum AnalyticsEvent {
    SCREEN_LOGIN("Login"),
    SCREEN_SIGNUP("Login_Signup"),
    SCREEN_TIMER("Timer"),
    SCREEN_PERMISSION("Permission"),
    ACTION_PERMISSION_STEP("Permission_Step"),
    SCREEN_TASK_LIST("Task_List"),
    SCREEN_TASK_ADD("Task_Add"),
    SCREEN_TASK_DETAIL("Task_Detail"),
    SCREEN_TASK_NOTE("Task_Note"),
    SCREEN_TIME_NOTE("Time_Note"),
    SCREEN_TIME_SHEET("Time_Sheet"),
    SCREEN_TIME_ENTRY("Time_Entry"),
    SCREEN_CALENDAR("Calendar"),
    /**
     * The %s slots are filled in order by the strings passed to log, so
     * SCREEN_REPORT_NAME.log("Weekly") logs the event "Report_Weekly".
     */
    SCREEN_REPORT_NAME("Report_%s"),
    SCREEN_REPORT_LAYOUT_NAME("Report_%s_%s"),
    ACTION_REPORT_LAYOUT_SEGMENT("Report_Segment_%s_%s"),
    SCREEN_MAP("Map"),
    ACTION_MAP("Map_Action"),

    ;

    private static FirebaseAnalytics analytics;

    /**
     * Turns collection on and grants analytics-storage consent on the shared instance. Must run
     * before any constant's log call, which would otherwise use a null instance.
     */
    public static void initialize(Context context) {
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);

        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new HashMap<>();
        consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        analytics.setConsent(consentSettings);
    }

    private final String format;

    AnalyticsEvent(String format) {
        this.format = format;
    }

    public void log(String... args) {
        log(null, args);
    }

    /**
     * The varargs array is cast to Object[] so String.format spreads it over the placeholders
     * rather than treating it as one argument. Passing fewer strings than the name has %s slots
     * makes String.format throw. bundle may be null, as the one-argument overload passes.
     */
    public void log(Bundle bundle, String... args) {
        analytics.logEvent(String.format(format, (Object[]) args), bundle);
    }
}
