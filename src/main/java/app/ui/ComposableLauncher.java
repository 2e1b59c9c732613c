/*
 * Draws one of three composables, chosen by mode: ComponentsKt.ZoomableImageContainer for 0, a
 * call to p on the captured i_2 for 1, and ScreenshotsViewKt.ScreenshotImage for any other value.
 * Each branch passes changedFlags(flags | 1) and flg0 unchanged. The two constructors route their
 * arguments into different fields, so what each field holds depends on which constructor built the
 * object.
 */
package app.ui;

import android.content.Context;

import activity2.ActivityScreenshot2;
import activity2.ActivitySourceType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import overview.BadgeSize;
import overview.ScreenshotsViewKt;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier2;

import io.sentry.hints.i_2;

import kotlin.jvm.functions.Function1;

public final class ComposableLauncher implements Function2 {
    public final int mode;
    public final Object extras;
    public final Object appEntry;
    public final Object lambdas;
    public final Object state;

    public final int flags;
    public final int flg0;

    /**
     * This constructor always selects mode 1; extras must be the i_2, state the Modifier2, and
     * appEntry and lambdas the two Strings.
     */
    public ComposableLauncher(i_2 extras, Modifier2 state, String appEntry, String lambdas, int flags, int flg0) {
        this.mode = 1;
        this.extras = extras;
        this.state = state;
        this.appEntry = appEntry;
        this.lambdas = lambdas;
        this.flags = flags;
        this.flg0 = flg0;

    }

    /**
     * Arguments are stored crosswise: the third goes to extras and the fourth to lambdas. The
     * fifth goes to flags, which is ORed with 1 before changedFlags, and the sixth goes to flg0,
     * which is passed unchanged. For example, new ComposableLauncher(a, s, ctx, f, 8, 0, 0) draws
     * the zoomable image with changedFlags(9) and 0.
     */
    public ComposableLauncher(Object appEntry, Object state, Object lambdas, Function1 lambdas2, int flg0, int flags, int mode0g1) {
        this.mode = mode0g1;
        this.appEntry = appEntry;
        this.state = state;
        this.extras = lambdas;
        this.lambdas = lambdas2;
        this.flags = flg0;
        this.flg0 = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                // Mode 0 needs appEntry to be a String, state a Modifier2, extras a Context, and
                // lambdas a Function1.
                String extras2 = (String) this.appEntry;
                Modifier2 modifier2 = (Modifier2) this.state;

                Context value = (Context) this.extras;

                Function1 contentDescription = (Function1) this.lambdas;
                Composer composer2 = (Composer) composer;
                flags.getClass();
                int flags2 = this.flags;
                int flags3 = ComposerUtils.changedFlags(flags2 | 1);
                int flg0g1 = this.flg0;
                ComponentsKt.ZoomableImageContainer(extras2, modifier2, value, contentDescription, composer2, flags3, flg0g1);
                return Unit.INSTANCE;
            }

            case 1: {
                i_2 listItem = (i_2) this.extras;
                Modifier2 modifier3 = (Modifier2) this.state;

                String _key = (String) this.appEntry;
                String width = (String) this.lambdas;
                Composer composer2 = (Composer) composer;
                flags.getClass();
                int flg0g13 = this.flags;
                int flags3 = ComposerUtils.changedFlags(flg0g13 | 1);
                int flg0g14 = this.flg0;
                // p receives the changed flags first, then flg0, the modifier, the two Strings,
                // and the composer last.
                listItem.p(flags3, flg0g14, modifier3, _key, width, composer2);
                return Unit.INSTANCE;
            }
        }

        // Reached for every mode other than 0 and 1; appEntry must be an ActivitySourceType, state
        // an ActivityScreenshot2, extras a BadgeSize, and lambdas a Function1.
        ActivitySourceType extra = (ActivitySourceType) this.appEntry;

        ActivityScreenshot2 targetState2 = (ActivityScreenshot2) this.state;

        BadgeSize entry1 = (BadgeSize) this.extras;
        Function1 onTap2 = (Function1) this.lambdas;
        Composer composer2 = (Composer) composer;
        flags.getClass();
        int flg01 = this.flags;
        int _flags = ComposerUtils.changedFlags(flg01 | 1);
        int flg02 = this.flg0;
        ScreenshotsViewKt.ScreenshotImage(extra, targetState2, entry1, onTap2, composer2, _flags, flg02);
        return Unit.INSTANCE;

    }


}
