/*
 * Maps ItemStatus ordinals to switch case numbers: UNDEFINED gets 1, every other ordinal stays 0.
 */
package app.dialog;

import app.model.ItemStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$model$ItemStatus;

    static {
        int[] is = new int[ItemStatus.values().length];
        // Class initialization still completes if UNDEFINED is gone.
        try {
            is[ItemStatus.UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave the slot unmapped.
        }
        $SwitchMap$app$model$ItemStatus = is;
    }
}
