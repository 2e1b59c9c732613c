/*
 * Maps ModeKind ordinals 0, 1, 2 to switch cases 1, 2, 3; later ordinals stay 0.
 */
package app.constants2;

import app.mode.ModeKind;

public abstract class ConstantSwitchMap {
    public static final int[] $SwitchMap$app$mode$ModeKind;

    static {
        int[] is = new int[ModeKind.values().length];
        is[0] = 1;
        is[1] = 2;
        is[2] = 3;
        $SwitchMap$app$mode$ModeKind = is;
    }
}
