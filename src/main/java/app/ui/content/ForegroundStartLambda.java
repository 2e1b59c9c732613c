/*
 * Implements a coroutine body that starts a second coroutine, ServiceStartLambda, on its own scope
 * with the same debug settings, theme, context and state. create builds a fresh copy bound to a
 * continuation and records the scope, invoke runs that copy at once, and invokeSuspend returns
 * right after handing the child to gr.d0_2.y.
 */
package app.ui.content;

import android.content.Context;

import n1.f1_2;

import app.coroutines.util.n0_2;

import settings.DebugSettings;

import theme.AppTheme;

import app.promo.ServiceStartLambda;

public final class ForegroundStartLambda extends wn.j_2 implements fo.m {
    public Object scope;
    public final DebugSettings debugSettings;
    public final AppTheme theme;
    public final Context context;
    public final f1_2 state;

    public ForegroundStartLambda(DebugSettings debugSettings, AppTheme theme, Context context, f1_2 state, un.c_2 continuation) {
        super(2, continuation);
        this.debugSettings = debugSettings;
        this.theme = theme;
        this.context = context;
        this.state = state;
    }

    @Override
    public final un.c_2 create(Object value, un.c_2 continuation) {
        Context context = this.context;
        f1_2 state = this.state;
        ForegroundStartLambda mockServiceStartButton1 = new ForegroundStartLambda(this.debugSettings, this.theme, context, state, continuation);
        // The scope must be recorded here because invokeSuspend reads it back as the gr.a0_2 to
        // start the child in. An instance used without create would have a null scope.
        mockServiceStartButton1.scope = value;
        return mockServiceStartButton1;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ForegroundStartLambda lambda = (ForegroundStartLambda) this.create((gr.a0_2) scope, (un.c_2) continuation);
        n0_2 unit = n0_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        gr.a0_2 scope = (gr.a0_2) this.scope;
        qn.t_2.R(result);
        f1_2 state = this.state;
        DebugSettings debugSettings = this.debugSettings;
        AppTheme theme = this.theme;
        Context context = this.context;
        // The child receives null as its continuation, so it is built fresh rather than tied to
        // this lambda.
        gr.d0_2.y(scope, null, null, new ServiceStartLambda(debugSettings, theme, context, state, null), 3);
        return n0_2.a;
    }
}
