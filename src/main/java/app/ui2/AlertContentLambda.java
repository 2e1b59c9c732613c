/*
 * Renders the body text of a user alert dialog from a UserIconEffect, or passes that effect to
 * CreateOrganizationFormView.DrawAlertDialog, depending on which constructor built it. Mode 0
 * reads the change bits the composer passes in and skips the body when the composer allows it.
 * Otherwise it shows either the effect's literal text or its resolved string resource, in the
 * theme's regular text style. Mode 1 ignores the incoming bits and calls the draw function with
 * flags computed from a constant.
 */
package app.ui2;

import app.ui.ComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.form.CreateOrganizationFormView;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ComposerUtils;
import strings.StringResources;
import app.theme.ThemeKt;
import app.theme.TypographySystem;

public final class AlertContentLambda implements Function2 {
    /**
     * Set only by the constructors: the one-argument constructor sets 0 and the two-argument one
     * sets 1. invoke switches on it, and any value other than 0 takes the forwarding branch.
     */
    public final int mode;
    public final UserIconEffect model;

    public AlertContentLambda(UserIconEffect userIconEffect) {
        this.mode = 0;
        this.model = userIconEffect;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerParam;
                int changedParam2 = ((Integer) changedParam).intValue();
                boolean z = true;
                // Worked bits: changed = 2 has low bits 2, so z is false and baseChanged is 0,
                // while changed = 3 leaves z true and gives baseChanged 1. shouldExecute takes
                // both and decides between running the body and skipping the group.
                if ((changedParam2 & 3) == 2) {
                    z = false;
                }
                int baseChanged = changedParam2 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(baseChanged, z)) {
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.acme.android.shared.utils.AlertDialog.Companion.BasicUserAlertDialog.<anonymous> (AlertDialog.kt:108)");
                    }
                    UserIconEffect userIconEffect = this.model;
                    // A null resource id selects the literal text; otherwise the id is resolved
                    // and the text field is not read. Each branch opens its own group with its own
                    // key, so the composer can tell which branch ran on the previous run.
                    if (userIconEffect.textResId == null) {
                        composerImpl.startGroup(456226879);
                        String str = userIconEffect.text;
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceStart("com.worktrack.theme.WorktrackTheme.<get-typography> (Theme.kt:141)");
                        }
                        // The typography is read from the composition local inside the branch, and
                        // only its regular style is passed to ThemedText.
                        TypographySystem typographySystem = (TypographySystem) composerImpl.consume(ThemeKt.LocalTypography);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceEnd();
                        }
                        ComponentsKt.ThemedText(str, null, 0L, 0L, null, 0L, 0, false, 0, 0, null, typographySystem.regular, composerImpl, 0, 0, 4094);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(456432037);
                        String resolveString = StringResources.resolveString(composerImpl, userIconEffect.textResId);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceStart("com.worktrack.theme.WorktrackTheme.<get-typography> (Theme.kt:141)");
                        }
                        TypographySystem typographySystem2 = (TypographySystem) composerImpl.consume(ThemeKt.LocalTypography);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceEnd();
                        }
                        ComponentsKt.ThemedText(resolveString, null, 0L, 0L, null, 0L, 0, false, 0, 0, null, typographySystem2.regular, composerImpl, 0, 0, 4094);
                        composerImpl.endGroup(false);
                    }
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted text in place without reading the
                    // model again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                // The composer's change value is unboxed and discarded; the flags passed on always
                // come from updateChangedFlags(1).
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                CreateOrganizationFormView.DrawAlertDialog(this.model, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects mode 1, the forwarding branch, and shares the same model field as the mode 0
     * constructor.
     */
    public AlertContentLambda(UserIconEffect userIconEffect, int variant) {
        this.mode = 1;
        this.model = userIconEffect;
    }
}
