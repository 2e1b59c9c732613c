/*
 * Composable callback that draws one of two texts, picked by which constructor built it. The
 * Modifier and MemberData form sets mode 0 and calls MemberLocationText; the two-String form sets
 * mode 1 and calls TimesheetsDetailsView.DetailsTextItem. The first and second fields are stored
 * as Object and cast back in invoke, so a mode only works with the types its own constructor
 * stored.
 */
package app.map.sheet;

import app.support.Modifier;
import kotlin.jvm.functions.Function2;
import app.map.ui.MemberData;
import app.timesheet.details.TimesheetsDetailsView;
import n1.Composer;
import app.coroutines.util.n0_2;

public final class DualModeLambda implements Function2 {
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int changed;
    public final int mode;

    public DualModeLambda(Modifier first, MemberData second, boolean flag, int changed) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p2 = ((Number) p2).intValue();
        Object first = this.first;
        Object second = this.second;
        boolean flag = this.flag;
        if (mode == 0) {
            // Mode 0 sets bit 0 before n1.b0_2.J, so for example a changed value of 4 becomes 5.
            int t0 = this.changed | 1;
            int i = n1.b0_2.J(t0);
            MapComponentsKt.MemberLocationText(
                    (Modifier) first,
                    (MemberData) second,
                    flag,
                    (Composer) p1,
                    i);
        } else {
            // Mode 1 passes J(1) and then the stored changed value unaltered.
            TimesheetsDetailsView.DetailsTextItem(
                    (String) first,
                    (String) second,
                    flag,
                    (Composer) p1,
                    n1.b0_2.J(1),
                    this.changed);
        }
        return n0_2.a;
    }

    public DualModeLambda(String first, String second, boolean flag, int ignored, int changed) {
        mode = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

}
