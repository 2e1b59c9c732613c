/*
 * Replays SystemBarsKt.ColorSystemBarsDefault with the captured background and navigation colors
 * and their light flags when invoked as a composable body. The first argument is cast to the
 * composer and the second is ignored.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceStyleRenderer implements Function2 {

    public final long backgroundColor;
    public final boolean lightStatusBar;
    public final long navigationColor;
    public final boolean lightNavBar;
    public final int changedBits;
    public final int defaultBits;

    public SurfaceStyleRenderer(final long backgroundColor_, final boolean lightStatusBar_, final long navigationColor_, final boolean lightNavBar_, final int changedBits_, final int defaultBits_) {
        backgroundColor = backgroundColor_;
        lightStatusBar = lightStatusBar_;
        navigationColor = navigationColor_;
        lightNavBar = lightNavBar_;
        changedBits = changedBits_;
        defaultBits = defaultBits_;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {

        final n1.p_2 composer = (n1.p_2) pv1;

        final int cChanged = this.changedBits;
        final int defaultBits = this.defaultBits;

        // changedBits has bit 0 set before it passes through n1.b0_2.J, e.g. 0 becomes 1.
        // defaultBits is passed unchanged as the last argument, so the defaults chosen at capture
        // time apply again on every replay.
        SystemBarsKt.ColorSystemBarsDefault(this.backgroundColor, this.lightStatusBar, this.navigationColor, this.lightNavBar,
                composer, n1.b0_2.J(cChanged | 1),  defaultBits);
        return Unit.INSTANCE;
    }
}
