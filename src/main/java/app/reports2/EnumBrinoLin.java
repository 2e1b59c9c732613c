/*
 * Builds a table indexed by WeekDay ordinal that numbers MONDAY through SUNDAY as 1 to 7, read
 * through the one public static field.
 */
package app.reports2;

import com.obleza.norsarix.core.TrackingFeatures;
import com.obleza.norsarix.core.WeekDay;

public abstract class EnumBrinoLin {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$WeekDay;

    static {
        // Sized from WeekDay.values() so any ordinal is a valid index; slots for constants not
        // named below stay 0.
        int[] iArr = new int[WeekDay.values().length];
        // Each store sits in its own try: if WEDNESDAY were missing from the enum at run time, its
        // lookup would throw NoSuchFieldError, the catch would drop it, and THURSDAY would still
        // get 4.
        try {
            iArr[WeekDay.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WeekDay.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WeekDay.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[WeekDay.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[WeekDay.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[WeekDay.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[WeekDay.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        // Assigned once after all seven stores are tried; class initialization finishes before
        // other code can read the field.
        $SwitchMap$com$obleza$norsarix$core$WeekDay = iArr;
        int[] iArr2 = new int[TrackingFeatures.values().length];
        try {
            iArr2[TrackingFeatures.INPUT.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[TrackingFeatures.SCREENSHOTS.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[TrackingFeatures.APPLICATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[TrackingFeatures.URLS.ordinal()] = 4;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[TrackingFeatures.LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[TrackingFeatures.AUTOSTARTSTOP.ordinal()] = 6;
        } catch (NoSuchFieldError unused13) {
        }
    }
}
