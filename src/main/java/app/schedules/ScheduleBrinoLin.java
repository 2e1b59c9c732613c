/*
 * Builds two lookup tables when the class is first loaded. Each table is indexed by enum ordinal
 * and maps each listed ScheduleStatusCategory or ScheduleType constant to a case number, counting
 * 1 to 7 and 1 to 5 in the order listed. Code can then turn a constant into a small case number
 * through table[constant.ordinal()].
 */
package app.schedules;

import com.obleza.norsarix.core.ScheduleStatusCategory;
import com.obleza.norsarix.core.ScheduleType;

public abstract class ScheduleBrinoLin {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ScheduleStatusCategory;
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ScheduleType;

    static {
        // The array is sized by the enum's runtime constant count, so any constant not listed
        // keeps the value 0.
        int[] statusMapping = new int[ScheduleStatusCategory.values().length];
        // Each entry has its own try block, so a constant missing at run time throws
        // NoSuchFieldError. That leaves only that slot at 0 instead of failing the whole class
        // load.
        try {
            statusMapping[ScheduleStatusCategory.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMapping[ScheduleStatusCategory.SCHEDULED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            statusMapping[ScheduleStatusCategory.EARLY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            statusMapping[ScheduleStatusCategory.LATE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            statusMapping[ScheduleStatusCategory.MISSED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            statusMapping[ScheduleStatusCategory.ONTIME.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            statusMapping[ScheduleStatusCategory.ABANDONED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$obleza$norsarix$core$ScheduleStatusCategory = statusMapping;
        // This table follows the same rules for ScheduleType: listed constants get 1 to 5 in
        // order, and all other ordinals stay 0.
        int[] typeMapping = new int[ScheduleType.values().length];
        try {
            typeMapping[ScheduleType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            typeMapping[ScheduleType.SHIFT.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            typeMapping[ScheduleType.HOLIDAY.ordinal()] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            typeMapping[ScheduleType.TIME_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            typeMapping[ScheduleType.JOB.ordinal()] = 5;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$com$obleza$norsarix$core$ScheduleType = typeMapping;
    }
}
