/*
 * Builds one int table, indexed by JobStatusCategory ordinal, that maps nine constants, UNKNOWN
 * through COMPLETED, to case numbers 1 to 9 in listed order. The table is filled once when the
 * class loads.
 */
package app.job;

import com.obleza.norsarix.core.JobStatusCategory;

// Ordinal lookup table for switches over JobStatusCategory
public abstract class JobStatusSwitchMap {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$JobStatusCategory;

    static {
        // Sized from values() so every ordinal has a slot; any constant not listed keeps 0.
        int[] categoryMap = new int[JobStatusCategory.values().length];
        try {
            // Each assignment has its own try, so a constant missing at run time leaves only its
            // own slot at 0 rather than failing initialization.
            categoryMap[JobStatusCategory.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.SCHEDULED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.EARLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.LATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.MISSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.ONTIME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.ABANDONED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.MIXED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[JobStatusCategory.COMPLETED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$JobStatusCategory = categoryMap;
    }
}
