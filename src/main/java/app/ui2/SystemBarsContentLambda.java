/*
 * Composable body that applies the captured system bar colors and light flags under the key "main"
 * and then draws the wrapped content. Both happen only when the composer's P check passes;
 * otherwise S is called and neither the bars nor the content run.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemBarsContentLambda implements Function2 {
    public final long backgroundColor;
    public final boolean lightStatusBar;
    public final long navigationColor;
    public final boolean lightNavBar;
    public final v1.c_2 content;

    public SystemBarsContentLambda(final long backgroundColor_, final boolean lightStatusBar_, final long navigationColor_, final boolean lightNavBar_, final v1.c_2 content_) {
        backgroundColor = backgroundColor_;
        lightStatusBar = lightStatusBar_;
        navigationColor = navigationColor_;
        lightNavBar = lightNavBar_;
        content = content_;

    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {

        final n1.p_2 composer = (n1.p_2) pv1;
        final int cTags = ((Integer) pv2).intValue();

        // Bit 0 of cTags is passed through. The second test is false when the two low bits equal
        // 2, e.g. cTags 2, and true for 0, 1 or 3.
        if (((n1.u_2) composer).P(cTags & 1, (cTags & 3) != 2)) {
            // Trace begin and end run only when n1.v_2.f() is true, and they bracket both the bar
            // call and the content.
            if (n1.v_2.f()) {
                n1.v_2.i("com.acme.android.shared.utils.ColorSystemBarsProvider.<anonymous> (SystemBars.kt:69)");
            }
            // ColorSystemBars runs first with the fixed flag 6, then content is invoked with flags
            // 0 in the same invocation, so the content is drawn right after the bars are set.
            SystemBarsKt.ColorSystemBars("main", this.backgroundColor, this.lightStatusBar, this.navigationColor, this.lightNavBar, composer, 6);
            final v1.c_2 contentLambda = this.content;
            contentLambda.invoke(composer, 0);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            ((n1.u_2) composer).S();
        }
        return Unit.INSTANCE;
    }
}
