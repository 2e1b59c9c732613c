/*
 * Wraps a ComposableLambda as a Function2 with two behaviours, chosen by the constructor used. In
 * mode 0 the composer may skip the group; otherwise content runs with flags 0 inside optional
 * trace events. Mode 1 ignores the incoming flags. It forwards content, the composer and
 * updateChangedFlags(7) to com.bumptech.glide.d_2.f.
 */
package app.theme;

import app.composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.runtime.ComposerUtils;

public final class ThemeLambdaSingle implements Function2 {
    public final ComposableLambda content;
    /**
     * Set to 0 by the one-argument constructor and to 1 by the two-argument one; no other value is
     * ever stored.
     */
    public final int $type;
    public ThemeLambdaSingle(ComposableLambda content) {
        this.$type = 0;
        this.content = content;
    }
    // The index argument is ignored; this constructor always selects variant 1
    public ThemeLambdaSingle(int type, ComposableLambda content) {
        this.$type = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer1;
        int i2;
        switch ($type) {
            case 0: {
                composer1 = (Composer) p1;
                i2 = ((Integer) p2).intValue();
                ComposerImpl comp = (ComposerImpl) composer1;
                // For flags 2 the first test is 0 and the second false; for flags 3 they are 1 and
                // true.
                if (comp.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventStart("com.acmetime.theme.AcmetimeTheme.<anonymous> (Theme.kt:118)");
                    }
                    this.content.invoke(comp, 0);
                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                // break leads to the shared return of Unit.INSTANCE below.
                break;
            }
            default: {
                composer1 = (Composer) p1;
                // The p2 flags are not read in this branch; a fixed 7 goes through
                // updateChangedFlags instead.
                i2 = ComposerUtils.updateChangedFlags(7);
                com.bumptech.glide.d_2.f(this.content, composer1, i2);
            }
        }


        // Both branches end here, so invoke always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
