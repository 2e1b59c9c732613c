package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obleza.BaseApplication;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.NorsarixApplication: the
 * platform start in the app's files directory (with the server's listener, {@link Server#serve()},
 * stopped after the test) and the region formats the core learns from how the device writes a
 * known test date and time.
 */
@Implements(className = "com.obleza.norsarix.NorsarixApplication", isInAndroidSdk = false)
public class ShadowNorsarixApplication extends ShadowApplication {
    /** The date the core formats with the device's settings: 3 February 2001, 16:05:06. */
    static final String TEST_DATE = "2001-02-03T16:05:06Z";

    static String workingDir;
    /** What the core learnt: a 24-hour clock, the order of day, month and year, the time zone. */
    static boolean hours24 = true;
    static String dateOrder = "dmy";
    static String timeZone;

    @Resetter
    public static void reset() {
        workingDir = null;
        Server.stop();
        // a new process starts in the background, until an activity starts, and with no in-process receivers
        ReflectionHelpers.setStaticField(BaseApplication.class, "isInBackground", true);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Implementation
    protected void initPlatform(String dir) {
        workingDir = dir;
        Server.serve();
    }

    @Implementation
    protected boolean isInitialized() {
        return workingDir != null;
    }

    @Implementation
    protected static String getRegionFormatTestDate() {
        return TEST_DATE;
    }

    @Implementation
    protected static void RegionFormatDecodeTime(String time) {
        hours24 = time.contains("16");
    }

    /** Reads the order of day (3), month (2 or its name) and year (01 or 2001) in the written date. */
    @Implementation
    protected static void RegionFormatDecodeDate(String date) {
        int year = date.indexOf("2001");
        if (year < 0) year = date.lastIndexOf("01");
        int day = date.replace("2001", "    ").indexOf('3');
        int month = date.replace("2001", "    ").indexOf('2');
        if (month < 0) month = Math.max(0, date.indexOf("Feb"));
        if (day < month && month < year) dateOrder = "dmy";
        else if (month < day && day < year) dateOrder = "mdy";
        else if (year < month) dateOrder = "ymd";
    }

    @Implementation
    protected static void RegionFormatDecodeTimezone(String tz) {
        timeZone = tz;
    }

    @Implementation
    protected String getClientId() {
        return ShadowNorsarixService.clientId();
    }
}
