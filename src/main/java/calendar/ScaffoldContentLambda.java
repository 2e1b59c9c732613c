/*
 * Two-argument callback that forwards eight captured calendar values to
 * CalendarScaffoldKt.CalendarScaffoldWithState. It adds the composer, a derived flags value and
 * one extra trailing int.
 */
package calendar;

import app.ui2.ComponentHandler;
import kotlin.jvm.functions.Function1;

public final class ScaffoldContentLambda implements fo.m {
    public final v1.c_2 colors;
    public final CalendarProperties actions;
    public final int paddingBottom;
    public final int paddingTop;
    public final v1.c_2 shapes;
    public final a2.s_2 uiState;
    public final v1.c_2 typography;
    public final Function1 onClick;
    public final MapBackedState navigator;
    public final ComponentHandler config;

    public ScaffoldContentLambda(a2.s_2 uiState, MapBackedState navigator, CalendarProperties actions, 
                               Function1 onClick, ComponentHandler config, v1.c_2 colors, 
                               v1.c_2 typography, v1.c_2 shapes, int paddingTop, int paddingBottom) {
        this.uiState = uiState;
        this.navigator = navigator;
        this.actions = actions;
        this.onClick = onClick;
        this.config = config;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        n1.p_2 comp = (n1.p_2) composer;
        ((Integer) flags).getClass();
        // The value stored as paddingTop serves as the flags: it is ORed with 1 before n1.b0_2.J,
        // so 4 becomes 5 and 5 stays 5, while the incoming flags argument is only checked to be an
        // Integer.
        int newFlags = n1.b0_2.J(paddingTop | 1);
        
        // paddingBottom is passed unchanged as the last argument, after the composer and the
        // flags.
        CalendarScaffoldKt.CalendarScaffoldWithState(
            uiState,
            navigator,
            actions,
            onClick,
            config,
            colors,
            typography,
            shapes,
            comp,
            newFlags,
            paddingBottom
        );
        
        return qn.n0_2.a;
    }
}
