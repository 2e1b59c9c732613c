/*
 * A two-argument composable callback that draws one of four buttons chosen by mode. Each is given
 * the stored modifier, click lambda and enabled flag, plus a key. The first constructor takes the
 * mode as given; the second always sets mode 3, which falls to the default branch.
 */
package feature.signup.view;

import addtask.view.AddTaskViewKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.screens2.SignInViewKt;

import app.support.Modifier2;

import io.sentry.config.b_2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class StepActionDispatcher implements Function2 {
    public final int mode;
    public final Modifier2 modifier;
    public final Function0 content;
    public final boolean enabled;

    /**
     * The fourth argument is not stored; the fifth becomes the mode.
     */
    public StepActionDispatcher(Modifier2 modifier, boolean enabled, Function0 content, int unused, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * The first argument is not stored; this constructor always selects the default branch.
     */
    public StepActionDispatcher(int i, Modifier2 modifier, Function0 content, boolean enabled) {
        this.mode = 3;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.mode;
        // Computed on every call, but the default branch uses its own key from keyOf(49) instead.
        int i2 = ComposerUtils.keyOf(1);
        switch (i) {
            // Mode 0 draws DrawSignIn, 1 calls b_2.a and 2 draws SubmitButton; any other value
            // draws forgotPassword.
            case 0:
                SignUpViewKt.DrawSignIn(i2, this.modifier, this.content, composer, this.enabled);
                break;
            case 1:
                b_2.a(i2, this.modifier, this.content, composer, this.enabled);
                break;
            case 2:
                AddTaskViewKt.SubmitButton(i2, this.modifier, this.content, composer, this.enabled);
                break;
            default:
                SignInViewKt.forgotPassword(ComposerUtils.keyOf(49), this.modifier, this.content, composer, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
