/*
 * Wraps the action guardedExit was given so the leave dialog can run it later. Each invocation
 * calls that action once and returns Unit.
 */
package com.obleza.zenvilio.join.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunCallback extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public RunCallback(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override // Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
