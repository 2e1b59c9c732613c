/*
 * Formats a duration in seconds in Java using Locale.US patterns; for example, 3725 seconds gives
 * 1:02:05 in HoursMinutesSeconds and 1h 2m in Approximate.
 */
package stubs.libnorsarix;

import com.obleza.norsarix.support.RegionFormats;

import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.support.RegionFormats: writes a
 * duration in seconds in one of RegionFormats.DurationFormat's forms.
 */
@Implements(RegionFormats.class)
public class ShadowRegionFormats {
    @Implementation
    protected static String formatDuration(long seconds, int format) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        switch (format) {
            case RegionFormats.DurationFormat.Decimal:
                return String.format(Locale.US, "%.2f", seconds / 3600.0);
            case RegionFormats.DurationFormat.HoursMinutesSeconds:
                return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
            case RegionFormats.DurationFormat.Approximate:
                if (h == 0) return m == 0 ? "< 1m" : m + "m";
                return m == 0 ? h + "h" : h + "h " + m + "m";
            case RegionFormats.DurationFormat.HourMinuteSecondsAuto:
                return h == 0 ? String.format(Locale.US, "%d:%02d", m, s)
                        : String.format(Locale.US, "%d:%02d:%02d", h, m, s);
            default: // Preferred, HoursMinutes
                return String.format(Locale.US, "%d:%02d", h, m);
        }
    }
}
