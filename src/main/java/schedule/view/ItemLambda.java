/*
 * Restart lambda that calls teamContentLayout again with the captured modifier, list view state,
 * item click callback and content; the composer comes from the first argument.
 */
package schedule.view;

import kotlin.jvm.functions.Function1;

public final class ItemLambda implements fo.m {
    public final /* synthetic */ fo.a_2 $content;
    public final /* synthetic */ a2.s_2 $modifier;
    public final /* synthetic */ Function1 $onItemClick;
    public final /* synthetic */ ListViewState $state;
    public final /* synthetic */ int $$changed;

    public ItemLambda(a2.s_2 modifier, ListViewState listViewState, Function1 function1, fo.a_2 content, int i) {
        this.$modifier = modifier;
        this.$state = listViewState;
        this.$onItemClick = function1;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // The captured flags are OR-ed with 1 and passed through n1.b0_2.J before the call, so 10
        // becomes 11.
        int i = n1.b0_2.J(this.$$changed | 1);
        SchedulesViewKt.teamContentLayout(this.$modifier, this.$state, this.$onItemClick, this.$content, composer, i);
        return qn.n0_2.a;
    }
}
