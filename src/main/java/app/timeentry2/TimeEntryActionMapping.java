/*
 * Static lookup table that maps TimeEntryAction ordinals to case numbers for switch statements:
 * UNKNOWN to 1, ADD to 2 and EDIT to 3. Any other constant stays at 0.
 */
package app.timeentry2;

import com.obleza.norsarix.core.TimeEntryAction;

public abstract class TimeEntryActionMapping {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$TimeEntryAction;

    static {
        // The table is sized by values().length, so every ordinal is a valid index. Each store
        // sits in its own try, so a constant absent at run time only leaves its slot at 0 instead
        // of failing class setup.
        int[] actionMap = new int[TimeEntryAction.values().length];
        try {
            actionMap[TimeEntryAction.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[TimeEntryAction.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[TimeEntryAction.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$TimeEntryAction = actionMap;
        // Built but not stored; only the enum class is touched.
        int[] typeMap = new int[EntryActionType.values().length];
        try {
            EntryActionType type = EntryActionType.UNKNOWN;
            // Unlike the first table, these slots are written at the fixed indexes 0, 1 and 2
            // rather than by ordinal.
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryActionType type = EntryActionType.UNKNOWN;
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryActionType type = EntryActionType.UNKNOWN;
            typeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
