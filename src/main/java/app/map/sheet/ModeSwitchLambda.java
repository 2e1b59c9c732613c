/*
 * Composable callback that draws a member's route toolbar or date summary for the captured
 * Modifier and Member2, chosen by the mode given to the constructor.
 */
package app.map.sheet;

import app.support.Modifier;
import kotlin.jvm.functions.Function2;
import app.map.ui.Member2;
import n1.Composer;
import app.coroutines.util.n0_2;

public final class ModeSwitchLambda implements Function2 {
    public final Modifier modifier;
    public final int mode;
    public final Member2 item;

    public ModeSwitchLambda(Modifier modifier, Member2 item, int ignored, int mode) {
        this.modifier = modifier;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p2 = ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        int capacity = 7;
        int i = this.mode;
        Member2 item = this.item;
        // capacity ends as 7 for every mode except 1, where it is 1. For example, mode 2 falls to
        // default and gives 7.
        switch (i) {
            case 0:
                capacity = 7;
                break;
            case 1:
                capacity = 1;
                break;
            default:
                capacity = 7;
                break;
        }
        // Mode 1 calls DateSummary with J(1); mode 0 and every other value call RouteToolbar with
        // J(capacity), so unknown modes act like mode 0.
        if (i == 0) {
            i = n1.b0_2.J(capacity);
            MapComponentsKt.RouteToolbar(modifier, item, (Composer) p1, i);
        } else if (i == 1) {
            i = n1.b0_2.J(1);
            MapComponentsKt.DateSummary(modifier, item, (Composer) p1, i);
        } else {
            i = n1.b0_2.J(capacity);
            MapComponentsKt.RouteToolbar(modifier, item, (Composer) p1, i);
        }
        return n0_2.a;
    }

}
