/*
 * Defers one call to SystemBarsKt.ColorSystemBars with a stored title, two long values, two
 * booleans and change flags, and replays it each time the composer invokes this lambda.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ForwardingComposeLambda implements Function2 {
    public final String title;
    public final long timeoutMillis;
    public final boolean enabled;
    public final long durationMillis;
    public final boolean visible;
    public final int flags;

    public ForwardingComposeLambda(String title, long timeoutMillis, boolean enabled, long durationMillis, boolean visible, int flags) {
        this.title = title;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedParam) {
        Composer composer = (Composer) obj;
        ((Integer) changedParam).intValue();
        // The composer's own change value is unboxed and ignored. The stored flags with bit 1 set,
        // for example 2 becoming 3, are converted instead.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        SystemBarsKt.ColorSystemBars(this.title, this.timeoutMillis, this.enabled, this.durationMillis, this.visible, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
