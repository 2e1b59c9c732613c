/*
 * Two-argument callback that hands eight captured calendar values to one of two scaffold
 * functions, chosen by the type field. It also passes the composer and the captured flags, with
 * bit 0 set, through n1.b0_2.J.
 */
package calendar;

import app.ui2.ComponentHandler;
import kotlin.jvm.functions.Function1;

public final class ContentWrapperLambda implements fo.m {
    public final v1.c_2 colors;
    public final CalendarProperties actions;
    public final int flags;
    public final v1.c_2 shapes;
    public final a2.s_2 uiState;
    public final DateRangeState viewModel;
    public final v1.c_2 typography;
    public final Function1 onClick;
    public final ComponentHandler config;
    public final int type;

    public ContentWrapperLambda(a2.s_2 modifier, DateRangeState dateRangeState, CalendarProperties calendarProperties, Function1 function1, ComponentHandler componentHandler, v1.c_2 composableLambda, v1.c_2 composableLambda2, v1.c_2 composableLambda3, int i, int i2) {
        this.type = i2;
        this.uiState = modifier;
        this.viewModel = dateRangeState;
        this.actions = calendarProperties;
        this.onClick = function1;
        this.config = componentHandler;
        this.colors = composableLambda;
        this.typography = composableLambda2;
        this.shapes = composableLambda3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be an Integer; anything else throws
        // ClassCastException before any scaffold call.
        int changed = n1.b0_2.J(this.flags | 1);
        // Type 0 selects CalendarScaffoldImpl; any nonzero type, such as 1 or 7, selects
        // CalendarScaffold, with the same arguments in the same order.
        if (this.type != 0) {
            CalendarScaffoldKt.CalendarScaffold(this.uiState, this.viewModel, this.actions, this.onClick, this.config, this.colors, this.typography, this.shapes, composer, changed);
        } else {
            CalendarScaffoldKt.CalendarScaffoldImpl(this.uiState, this.viewModel, this.actions, this.onClick, this.config, this.colors, this.typography, this.shapes, composer, changed);
        }
        return qn.n0_2.a;
    }
}
