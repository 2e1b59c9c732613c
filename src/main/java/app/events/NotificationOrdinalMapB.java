/*
 * Builds, once when the class loads, a table from each NotificationType ordinal to a case number
 * from 1 to 9 for use by a switch over the enum. A constant missing at run time only leaves its
 * slot at 0, because each entry has its own try block. The numbering differs from
 * NotificationOrdinalMapA (here TRACKING_STARTED is 2, there IDLE_DETECTED is 2), so each table
 * fits only the switch it was built for.
 */
package app.events;

import com.obleza.norsarix.core.NotificationType;

public abstract class NotificationOrdinalMapB {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$NotificationType;

    // Maps each notification type's ordinal to its switch case index.
    static {
        // One slot per enum constant, so any ordinal is a valid index.
        int[] map = new int[NotificationType.values().length];
        try {
            map[NotificationType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TRACKING_STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TRACKING_STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TRACKING_NOT_STARTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TIME_DISCARDED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.APPROACHING_LIMIT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.IDLE_DETECTED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.SCREENSHOT_TAKEN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TASK_COMPLETION_FAILED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        // Assigned once, after every entry is filled.
        $SwitchMap$com$obleza$norsarix$core$NotificationType = map;
    }
}
