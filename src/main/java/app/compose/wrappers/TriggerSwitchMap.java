/*
 * Builds a table, once when the class is loaded, that maps each TriggerEvent ordinal to a switch
 * case number. The three listed constants get 1, 2 and 3, and every other ordinal keeps the array
 * default of 0.
 */
package app.compose.wrappers;

import app.triggers.TriggerEvent;

// Case indices used when switching over TriggerEvent.
public abstract class TriggerSwitchMap {
    public static final int[] $SwitchMap$app$triggers$TriggerEvent;

    static {
        int[] ordinals = new int[TriggerEvent.values().length];
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError that leaves only its own slot at 0 rather than failing class
        // initialization.
        try {
            ordinals[TriggerEvent.JOB_SITE_AUTO_TRACKING_TRIGGER_FIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TriggerEvent.JOB_SITE_RESTRICTED_TRACKING_TRIGGER_FIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TriggerEvent.MEMBER_LOCATIONS_TRIGGER_FIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$triggers$TriggerEvent = ordinals;
    }
}
