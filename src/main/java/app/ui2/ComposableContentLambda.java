/*
 * A composable body whose behaviour is chosen by id. Variant 0 reads an optional two-argument
 * content function from stateHolder and invokes it when present. Any other variant reads a picker
 * State and renders two WeekSelectorItem entries, for the first and the last range, marking
 * whichever one matches selectedIndex. In both variants the work runs only when the composer's P
 * check passes, otherwise S is called, and it is bracketed by trace calls that happen only when
 * n1.v_2.f() is true. The state is read through getValue on each invocation, so every run uses its
 * current value.
 */
package app.ui2;

import app.dispatch5.MiscLambda;
import app.sync3.RootScreenKt;
import app.ui.picker.RangeItem;
import app.ui.picker.State;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {

    public final int id;
    public final n1.f1_2 stateHolder;

    public ComposableContentLambda(final n1.f1_2 mutableState, final int variant) {
        id = variant;
        stateHolder = mutableState;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {
        final int cState = id;
        final n1.p_2 composer = (n1.p_2) pv1;
        final int cTags = ((Integer) pv2).intValue();

        switch (cState) {
            case 0:
                // Bit 0 of cTags is passed through, and (cTags & 3) != 2 is false only when the
                // two low bits equal 2, e.g. cTags 2 gives false and 3 gives true; when P returns
                // false the body is skipped and S is called.
                if (((n1.u_2) composer).P(cTags & 1, (cTags & 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.acme.android.shared.utils.AlertDialog.Companion.BottomSheetDialogLayout.<anonymous>.<anonymous> (AlertDialog.kt:192)");
                    }
                    // A null value means no content. Each case passes its own key to Z, and both
                    // are closed by the single r(false) below, so exactly one Z pairs with that
                    // call.
                    final Function2 function2 = (Function2) this.stateHolder.getValue();
                    if (function2 == null) {
                        ((n1.u_2) composer).Z(-1105401840);
                    } else {
                        ((n1.u_2) composer).Z(-1105401839);
                        // The content receives the same composer and 0 as its flags.
                        function2.invoke(composer, 0);
                    }
                    ((n1.u_2) composer).r(false);
                    if (n1.v_2.f()) {
                        n1.v_2.h();
                    }
                } else {
                    ((n1.u_2) composer).S();
                }
                break;

            default:
                if (((n1.u_2) composer).P(cTags & 1, (cTags & 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.acme.android.shared.components.weeks.WeekSelector.<anonymous>.<anonymous>.<anonymous> (View.kt:59)");
                    }
                    final State state = (State) this.stateHolder.getValue();
                    final Date date = androidx.core.view.l_2.M(new Date());
                    final List<RangeItem> ranges = state.ranges;
                    final int selectedIndex = state.selectedIndex;
                    // For an empty list lastIndex is -1, but it is used only inside the non-empty
                    // branch. With a single range, first and last are both index 0, so the same
                    // item is rendered twice.
                    final int lastIndex = ranges.size() - 1;
                    if (!ranges.isEmpty()) {
                        ((n1.u_2) composer).Z(1858362670);
                        final RangeItem item = (RangeItem) ranges.get(0);
                        final boolean firstSelected = (selectedIndex == 0);
                        final int firstIndex = 0;
                        // If M returns the sentinel n1.o_2.d, a MiscLambda(11) is created and
                        // handed to k0; otherwise the object M returned is reused, so later
                        // invocations do not allocate a new callback.
                        Object object = ((n1.u_2) composer).M();
                        if (object == n1.o_2.d) {
                            object = new MiscLambda(11);
                            ((n1.u_2) composer).k0(object);
                        }
                        // The first item is passed the flag value 24582 and the last item 24576, a
                        // difference of 6.
                        RootScreenKt.WeekSelectorItem(firstIndex, item, firstSelected, date, (Function1) object, composer, 24582);
                        final int lastPosition = lastIndex;
                        final RangeItem item2 = (RangeItem) ranges.get(lastPosition);
                        // Only the two ends are drawn: with three ranges and selectedIndex 1,
                        // firstSelected and lastSelected are both false, so neither rendered item
                        // is marked.
                        final boolean lastSelected = (selectedIndex == lastIndex);
                        Object object2 = ((n1.u_2) composer).M();
                        if (object2 == n1.o_2.d) {
                            object2 = new MiscLambda(11);
                            ((n1.u_2) composer).k0(object2);
                        }
                        RootScreenKt.WeekSelectorItem(lastPosition, item2, lastSelected, date, (Function1) object2, composer, 24576);
                        ((n1.u_2) composer).r(false);
                    } else {
                        ((n1.u_2) composer).Z(1855700545);
                        ((n1.u_2) composer).r(false);
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h();
                    }
                } else {
                    ((n1.u_2) composer).S();
                }
                break;
        }
        final Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
