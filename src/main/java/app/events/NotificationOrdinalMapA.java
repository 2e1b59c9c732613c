/*
 * Builds, once when the class loads, a table from each NotificationType ordinal to a case number
 * from 1 to 9, so a switch over the enum can branch on plain ints. Each entry is set in its own
 * try block, so a constant missing at run time leaves its slot at 0 instead of failing class
 * initialization. Slots for types not listed also stay 0, which matches none of the case numbers.
 */
package app.events;

import com.obleza.norsarix.core.NotificationType;

public abstract class NotificationOrdinalMapA {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$NotificationType;

    // Maps each notification type's ordinal to its switch case index.
    static {
        // Sized from values() so every ordinal indexes within bounds.
        int[] map = new int[NotificationType.values().length];
        try {
            map[NotificationType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.IDLE_DETECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TIME_DISCARDED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.SCREENSHOT_TAKEN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TRACKING_STARTED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TRACKING_STOPPED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.APPROACHING_LIMIT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TRACKING_NOT_STARTED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NotificationType.TASK_COMPLETION_FAILED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        // Published only after all entries are filled.
        $SwitchMap$com$obleza$norsarix$core$NotificationType = map;
    }
}
