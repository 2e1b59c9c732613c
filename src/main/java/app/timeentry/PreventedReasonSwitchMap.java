/*
 * Fills a lookup table once, when the class is initialized, that turns each
 * PreventedReasonCategory constant's ordinal into a fixed case number from 1 to 13. Switching on a
 * category can then index the table, and the case numbers stay the same even if the enum's
 * ordinals change. Each entry is written in its own try block, so a constant that is absent from
 * the enum at run time leaves only its own slot at 0 and the others are still filled. A second
 * table for PreventedReasonKind is built afterwards in the same static block.
 */
package app.timeentry;

import com.obleza.norsarix.core.PreventedReasonCategory;

public abstract class PreventedReasonSwitchMap {

    /**
     * Indexed by PreventedReasonCategory.ordinal(): it holds 1 for UNKNOWN, 2 for PAID and so on
     * up to 13 for NO_PERMISSION, and 0 for any constant not listed below. For example, if PAID
     * has ordinal 5, element 5 holds 2.
     */
    public static final int[] $SwitchMap$com$obleza$norsarix$core$PreventedReasonCategory;

    static {
        // Sized from values().length so every ordinal of the enum as loaded has a slot; constants
        // not named below keep the array default 0.
        int[] mapping = new int[PreventedReasonCategory.values().length];
        try {
            // NoSuchFieldError is raised when the enum as loaded lacks this constant, and catching
            // it skips only this one entry.
            mapping[PreventedReasonCategory.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.INVOICED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.USER_INVOICED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.TASK_SYNCED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.TIME_SYNCED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.WORK_BREAK.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.TIMESHEET.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.TRACKING_DISABLED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.MODIFY_TIME_DISABLED.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.VIEWER.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.ARCHIVED.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PreventedReasonCategory.NO_PERMISSION.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned once, but only the reference is final, so the array's elements can still be
        // written by any code that reads this field.
        $SwitchMap$com$obleza$norsarix$core$PreventedReasonCategory = mapping;
        // Ordinal map for PreventedReasonKind; built here but never stored.
        int[] kindMapping = new int[PreventedReasonKind.values().length];
        try {
            // Unlike the table above, these writes use fixed indices 0 through 12, so slot i
            // receives i + 1 whatever the constants' ordinals are.
            kindMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Reading PreventedReasonKind.UNKNOWN is what can raise NoSuchFieldError in this
            // block; if it does, the write below is skipped and slot 1 stays 0.
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PreventedReasonKind kind = PreventedReasonKind.UNKNOWN;
            kindMapping[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
