package app.schedules;

import com.obleza.norsarix.core.ScheduleStatusCategory;
import com.obleza.norsarix.core.ScheduleType;

/**
 * Maps each enum constant's ordinal to a fixed case number, so switches on these enums keep
 * working if the constants are reordered.
 */
public abstract class ScheduleBrinoLin {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ScheduleStatusCategory;
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ScheduleType;

    static {
        // Sized from values() when the class loads. A slot that is never assigned stays 0, and 0
        // matches no case.
        int[] iArr = new int[ScheduleStatusCategory.values().length];
        // Each entry is guarded on its own. If a constant is missing at runtime, the
        // NoSuchFieldError leaves only that slot at 0 and does not fail class initialization.
        try {
            iArr[ScheduleStatusCategory.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScheduleStatusCategory.SCHEDULED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ScheduleStatusCategory.EARLY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ScheduleStatusCategory.LATE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ScheduleStatusCategory.MISSED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ScheduleStatusCategory.ONTIME.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ScheduleStatusCategory.ABANDONED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$obleza$norsarix$core$ScheduleStatusCategory = iArr;
        int[] iArr2 = new int[ScheduleType.values().length];
        try {
            iArr2[ScheduleType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[ScheduleType.SHIFT.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[ScheduleType.HOLIDAY.ordinal()] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[ScheduleType.TIME_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[ScheduleType.JOB.ordinal()] = 5;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$com$obleza$norsarix$core$ScheduleType = iArr2;
    }
}
