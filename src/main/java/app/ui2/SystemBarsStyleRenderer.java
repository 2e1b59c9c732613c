/*
 * Replays SystemBarsKt.ColorSystemBarsProvider with the captured colors, light flags and content
 * when invoked as a composable body. The composer comes from the first argument, and the second
 * argument is ignored.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemBarsStyleRenderer implements Function2 {

    public final long backgroundColor;
    public final boolean lightStatusBar;
    public final long navigationColor;
    public final boolean lightNavBar;
    public final v1.c_2 content;

    /**
     * changed is accepted but not stored. invoke always passes 24577, which is 24576 with bit 0
     * set, through n1.b0_2.J instead.
     */
    public SystemBarsStyleRenderer(final long backgroundColor_, final boolean lightStatusBar_, final long navigationColor_, final boolean lightNavBar_, final v1.c_2 content_, final int changed) {
        backgroundColor = backgroundColor_;
        lightStatusBar = lightStatusBar_;
        navigationColor = navigationColor_;
        lightNavBar = lightNavBar_;
        content = content_;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {

        final n1.p_2 composer = (n1.p_2) pv1;

        final long backgroundValue = this.backgroundColor;
        final boolean lightStatus = this.lightStatusBar;
        final long colorValue = this.navigationColor;
        final boolean lightNav = this.lightNavBar;
        final v1.c_2 contentLambda = this.content;
        SystemBarsKt.ColorSystemBarsProvider(backgroundValue, lightStatus, colorValue, lightNav, contentLambda,
                composer, n1.b0_2.J(24577));

        return Unit.INSTANCE;
    }
}
