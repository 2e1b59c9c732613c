/*
 * Draws one of four composables with the captured action, chosen by the modifier field: modifier
 * content, the invite screen close button, the SSO handler, or the SSO button. Branches 0, 2 and 3
 * pass changedFlags(flag | 1). The close-button branch instead passes flag as its first argument
 * and changedFlags(1) as the flags.
 */
package app.ui;

import kotlin.Unit;
import app.dialog.InviteMemberScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.screens2.SignInViewKt;
import app.screens2.SignInViewModel;
import app.support.Modifier2;

import signin.ui.SignInState;

public final class ComposableAction implements Function2 {

    /**
     * The type of this object depends on modifier, and invoke casts it to Modifier2, Function0,
     * SignInViewModel or SignInState.
     */
    public final Object action;

    /**
     * Creates the close-button variant; the second argument is not used.
     */
    public ComposableAction(int flag, int ignoredFlags, Function0 action) {
        // This constructor always selects branch 1, the close button.
        this.modifier = 1;
        this.flag = flag;
        this.action = action;
    }

    public ComposableAction(int flag, int modifier, Object action) {
        this.modifier = modifier;
        this.action = action;
        this.flag = flag;
    }

    /**
     * Selects the branch; any value other than 0, 1 or 2 draws the SSO button.
     */
    public final int modifier;
    public final int flag;


    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.modifier) {
            case 0:
                Modifier2 modifier2 = (Modifier2) this.action;
                ComponentsKt.ModifierContent(modifier2, (Composer) composer, ComposerUtils.changedFlags(this.flag | 1));
                break;
            case 1:
                Function0 nullaryFunction = (Function0) this.action;
                int flags2 = ComposerUtils.changedFlags(1);
                InviteMemberScreenKt.closeButton(this.flag, nullaryFunction, (Composer) composer, flags2);
                break;

            case 2:
                SignInViewModel signInViewModel = (SignInViewModel) this.action;
                SignInViewKt.ssoHandler(signInViewModel, (Composer) composer, ComposerUtils.changedFlags(this.flag | 1));
                break;
            default:
                SignInState signInState = (SignInState) this.action;
                SignInViewKt.drawSsoButton(signInState, (Composer) composer, ComposerUtils.changedFlags(this.flag | 1));

                break;
        }
        return Unit.INSTANCE;
    }

}
