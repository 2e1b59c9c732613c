/*
 * Recomputes a boolean validity and writes it into a MutableState. invoke builds a fresh copy
 * through create, ignoring the scope value, runs the copy's invokeSuspend once with Unit, and
 * returns Unit. The body has no suspension point, so the state is set before invoke returns.
 */
package app.forms2;

import java.util.List;

import app.coroutines.api.Continuation;
import app.coroutines.base.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.scope.CoroutineScope;
import app.coroutines.util.CoroutinesUtil;
import kotlin.Unit;
import app.form2.OptionList;
import kotlin.jvm.functions.Function2;
import app.runtime.MutableState;

public final class ValidityCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final OptionList selection;
    public final List options;
    public final MutableState validity;

    public ValidityCoroutine(boolean enabled, OptionList selection, List options, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.selection = selection;
        this.options = options;
        this.validity = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        List list = this.options;
        MutableState mutableState = this.validity;
        return new ValidityCoroutine(this.enabled, this.selection, list, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ValidityCoroutine coroutine = (ValidityCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutinesUtil.throwOnFailure(obj);
        // Valid only when enabled, editable and there is something to choose from.
        boolean valid = true;
        // For example, enabled true and not read-only but with an empty options list gives false.
        // All three conditions must pass for the result to be true.
        if (!this.enabled || this.selection.isReadOnly() || !(!this.options.isEmpty())) {
            valid = false;
        }
        // The state is written on every run, so an earlier true is replaced as soon as any
        // condition fails later.
        this.validity.setValue(Boolean.valueOf(valid));
        return Unit.INSTANCE;
    }
}
