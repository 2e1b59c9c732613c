/*
 * Adapts a four-argument composable lambda into a two-argument callback that takes a Composer and
 * an int of change flags. The lambda is stored with a BottomSheetScope and a BackStackEntry. On
 * each call it either runs the lambda with those two values, the composer and 0, or takes the skip
 * path, depending on the flags and the composer's answer.
 */
package app.jobdetails;

import kotlin.Unit;
import i0.BottomSheetScope;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import v1.ComposableLambda;
import x6.BackStackEntry;

public final class BottomSheetContent implements fo.m {
    /**
     * Chooses the switch branch in invoke; both branches run the same steps, so every value
     * behaves the same.
     */
    public final int kind;
    public final ComposableLambda content;
    public final BottomSheetScope colorScheme;
    public final BackStackEntry insets;

    public BottomSheetContent(ComposableLambda composableLambda, BottomSheetScope bottomSheetScope, BackStackEntry backStackEntry, int i) {
        this.kind = i;
        this.content = composableLambda;
        this.colorScheme = bottomSheetScope;
        this.insets = backStackEntry;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) object;
                int intValue = ((Number) object2).intValue();
                // Only the bit pattern 2 in the two low bits gives false: 2 (binary 10) and 6
                // (110) give false, while 0, 1 and 3 give true.
                boolean shouldCompose = (intValue & 3) != 2;
                // Keeps just the lowest flag bit, 1 or 0, which is passed to the composer together
                // with the test above.
                int flags = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // The body runs only when the composer's P call returns true for these two values;
                // otherwise the composer's S is called and the lambda is not invoked.
                if (impl.P(flags, shouldCompose)) {
                    // Both tracing calls depend on ComposerKt.f(), so a source label is opened
                    // with ComposerKt.i before the lambda and closed with ComposerKt.h after it.
                    if (ComposerKt.f()) {
                        ComposerKt.i("com.obleza.android.shared.utils.bottomSheetWithInsets.<anonymous>.<anonymous> (InsetContent.kt:161)");
                    }
                    BackStackEntry insets = this.insets;
                    // The lambda's last argument is always 0 here, whatever flags arrived.
                    Integer index = 0;
                    this.content.a(this.colorScheme, insets, impl, index);
                    if (ComposerKt.f()) {
                        ComposerKt.h();
                    }
                } else {
                    impl.S();
                }
                return Unit.INSTANCE;
            // Repeats case 0 step for step, with the same source label.
            default:
                Composer composer2 = (Composer) object;
                int intValue2 = ((Number) object2).intValue();
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                ComposerImpl impl2 = (ComposerImpl) composer2;
                if (impl2.P(flags2, shouldCompose2)) {
                    if (ComposerKt.f()) {
                        ComposerKt.i("com.obleza.android.shared.utils.bottomSheetWithInsets.<anonymous>.<anonymous> (InsetContent.kt:161)");
                    }
                    BackStackEntry insets2 = this.insets;
                    Integer index2 = 0;
                    this.content.a(this.colorScheme, insets2, impl2, index2);
                    if (ComposerKt.f()) {
                        ComposerKt.h();
                    }
                } else {
                    impl2.S();
                }
                return Unit.INSTANCE;
        }
    }
}
