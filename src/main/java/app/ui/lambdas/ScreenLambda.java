/*
 * A Function2 that captures a modifier, an org selection state, an enabled flag and change bits;
 * when invoked with a Composer and a boxed Integer, it calls ContentBody with them, setting the
 * lowest bit of flags before updateChangedFlags.
 */
package app.ui.lambdas;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.support.Modifier2;

import app.runtime.ComposerUtils;

import app.runtime.Composer;

public final class ScreenLambda implements Function2 {
    
    public final Modifier2 state;
    public final OrgSelectState options;
    public final boolean enabled;
    public final int flags;

    public ScreenLambda(Modifier2 state, OrgSelectState options, boolean enabled, int flags){
        super();
        this.state = state;
        this.options =options;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {    
        final int trueFlag = 1;
        Composer comp = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example flags 4 becomes 5 before updateChangedFlags, while the Integer argument is
        // only cast and never read.
        OrgSelectorComposables.ContentBody(state, options, enabled, comp, ComposerUtils.updateChangedFlags(flags | trueFlag));
        return Unit.INSTANCE;
    }
}
