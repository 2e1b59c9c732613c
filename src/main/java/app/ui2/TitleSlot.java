/*
 * Defers one of two header composables by kind: kind 0 forwards action to
 * UiEffects.AnalyticsEffect with changed | 1, and any other kind checks the flags and, when action
 * is non-null, passes it to d1.p4_2.a with content built from a BackButtonContent holding changed.
 */
package app.ui2;

import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import n1.b0_2;
import app.coroutines.util.n0_2;
import topappbar.BackButtonContent;

public final class TitleSlot implements fo.m {
    public final int kind;
    public final fo.a_2 action;
    public final int changed;

    public TitleSlot(int changed, int kind, fo.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (this.kind) {
            case 0:
                {
                    flags.intValue();
                    UiEffects.AnalyticsEffect(this.action, composer, b0_2.J(this.changed | 1));
                    return n0_2.a;
                }
            default:
                {
                    int value = flags;
                    // Drawing is skipped only when the low two bits equal 2, for example flags 6;
                    // in that case S is called instead.
                    boolean shouldRun = (value & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.P(value & 1, shouldRun)) {
                        if (ComposerKt.f()) {
                            ComposerKt.i("com.obleza.android.shared.components.header.ScreenTitle.<anonymous> (Views.kt:126)");
                        }
                        fo.a_2 action = this.action;
                        // Each branch calls Z with its own constant before the shared r(false), so
                        // a null action and a non-null action pass different constants to Z.
                        if (action == null) {
                            composerImpl.Z(977377296);
                        } else {
                            composerImpl.Z(977377297);
                            // Here changed is given to BackButtonContent rather than used as
                            // flags, and 24576 and 14 are passed as fixed trailing arguments.
                            d1.p4_2.a(action, null, false, null, v1.d_2.e(-952077959, new BackButtonContent(this.changed), composerImpl), composerImpl, 24576, 14);
                        }
                        composerImpl.r(false);
                        if (ComposerKt.f()) {
                            ComposerKt.h();
                        }
                    } else {
                        composerImpl.S();
                    }
                    return n0_2.a;
                }
        }
    }
}
