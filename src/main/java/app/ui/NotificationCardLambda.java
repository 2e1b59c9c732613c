/*
 * Acts as a composable slot whose body depends on kind. Kind 0 is a NotificationCard body that
 * reads the theme typography and renders nested content in its regular style. Kinds 1, 2 and 3
 * pass content, state and token on to three other composables. The first constructor always gives
 * kind 0 with an ItemState and a MutableState. The second takes any kind with untyped content and
 * state, which invoke casts to the types that kind needs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.projects2.ItemData;
import app.projects2.TimesheetsScreenKt;
import app.support.Modifier2;
import app.theme.ThemeKt;
import app.theme.TypographySystem;
import app.ui3.TextComposables;
import app.compose.lambdas.ImageAsset;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import n1.ComposerUtils;
import n1.MutableState;
import r0.ItemHeader;
import v1.ComposableLambda2;

public final class NotificationCardLambda implements Function2 {
    public final int kind; // selects which composable invoke renders
    public final Object content;
    public final long token;
    public final Object state;

    public NotificationCardLambda(ItemState content, long token, MutableState state) {
        this.kind = 0;
        this.content = content;
        this.token = token;
        this.state = state;
    }

    /**
     * The fourth argument is ignored; kind must match the runtime types of content and state, or
     * invoke throws ClassCastException.
     */
    public NotificationCardLambda(Object content, Object state, long token, int unused, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.token = token;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        if (kind == 0) {
            Composer composer = (Composer) p1;
            // Only kind 0 reads the second argument, which must be a non-null Integer.
            int changed = (Integer) p2;
            ComposerImpl composer2 = (ComposerImpl) composer;

            // Bit 0 of the mask, and whether its low two bits equal 2, decide whether this group
            // runs; changed 2 passes 0 and false, changed 3 passes 1 and true.
            if (composer2.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                // Each traceEventStart is matched by a traceEventEnd under its own isTracing
                // check, so the typography span closes before TextWithStyle runs and the outer
                // span closes after it.
                if (ComposerKt.isTracing()) {
                    ComposerKt.traceEventStart("com.example.android.shared.components.NotificationCard.<anonymous>.<anonymous> (NotificationScaffold.kt:276)");
                }
                if (ComposerKt.isTracing()) {
                    ComposerKt.traceEventStart("com.example.theme.AppTheme.<get-typography> (Theme.kt:141)");
                }
                // The current typography is read from the ThemeKt.LocalTypography composition
                // local, so the regular style applied below follows the theme in scope.
                TypographySystem typographySystem = (TypographySystem) composer2.consume(ThemeKt.LocalTypography);
                if (ComposerKt.isTracing()) {
                    ComposerKt.traceEventEnd();
                }
                // The nested content is a NotificationCardLambda2 built from the same content,
                // token and state, wrapped by ComposableLambda2.create with a constant key and
                // composer2.
                TextComposables.TextWithStyle(typographySystem.regular,
                        ComposableLambda2.create(-168000301, new NotificationCardLambda2((ItemState) this.content, this.token, (MutableState) this.state), composer2),
                        composer2, 48);

                if (ComposerKt.isTracing()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // When recomposition is not needed, the whole group is skipped, nested text
                // included.
                composer2.skipCurrentGroup();
            }
            return Unit.INSTANCE;
        } else if (kind == 1) {
            Composer composer = (Composer) p1;
            int changedFlags = ComposerUtils.changedFlags(1);
            // Kinds 1 to 3 ignore the second argument and use flags built from 1 alone.
            com.bumptech.glide.c_2.f((Modifier2) this.content, (String) this.state, this.token, composer, changedFlags);
        } else if (kind == 2) {
            Composer composer = (Composer) p1;
            int changedFlags = ComposerUtils.changedFlags(1);
            ItemHeader.HeaderIcon((ImageAsset) this.content, (Modifier2) this.state, this.token, composer, changedFlags);
        } else {
            Composer composer = (Composer) p1;
            int changedFlags = ComposerUtils.changedFlags(1);
            // Any kind other than 0, 1 or 2 lands here, so content must then be a Modifier2 and
            // state an ItemData.
            TimesheetsScreenKt.TimesheetItem((Modifier2) this.content, (ItemData) this.state, this.token, composer, changedFlags);
        }
        return Unit.INSTANCE;
    }
}
