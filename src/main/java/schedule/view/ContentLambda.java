/*
 * Restart lambda that re-runs weekContentLayout with the captured modifier, view state, member
 * info, selection callback and content.
 */
package schedule.view;

import kotlin.jvm.functions.Function1;

public final class ContentLambda implements fo.m {
    public final /* synthetic */ fo.a_2 $content;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ a2.s_2 $modifier;
    public final /* synthetic */ MemberInfo $memberInfo;
    public final /* synthetic */ Function1 $onSelected;
    public final /* synthetic */ MultiDayViewState $state;

    public ContentLambda(a2.s_2 modifier, MultiDayViewState multiDayViewState, MemberInfo memberInfo, Function1 function1, fo.a_2 content, int i) {
        this.$modifier = modifier;
        this.$state = multiDayViewState;
        this.$memberInfo = memberInfo;
        this.$onSelected = function1;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the captured flags sets their lowest bit before n1.b0_2.J: 8 becomes 9,
        // and 9 stays 9. The composer comes from the first argument, and the second is only
        // checked for null.
        int i = n1.b0_2.J(this.$$changed | 1);
        SchedulesViewKt.weekContentLayout(this.$modifier, this.$state, this.$memberInfo, this.$onSelected, this.$content, composer, i);
        return qn.n0_2.a;
    }
}
