/*
 * Composable body behind textContextMenuLambdaAlt. It unpacks a Closeable2 session, the menu data,
 * a Function0, the Composer and an int changed mask, and records for each argument whether it
 * changed. It then either calls ContextMenuDropdown.showDropdown or skips the group.
 */
package app.contextmenu;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function0;
import app.menu.Closeable2;
import app.textmenu.ContextMenuData;

public final class ContextMenuComposableLambda1 implements Function5
{
    public static final ContextMenuComposableLambda1 INSTANCE = new ContextMenuComposableLambda1();
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        final Closeable2 session = (Closeable2) o;
        final ContextMenuData data = (ContextMenuData) o2;
        final Function0 nullaryFunction = (Function0) o3;
        final Composer composer = (Composer) o4;
        final int intValue = ((Number) o5).intValue();
        int n;
        // Bits 0x6 hold the session's state. When they are zero the composer is asked, and 4
        // (changed) or 2 (same) is ORed in; bit 0x8 selects changedInstance over changed.
        if ((intValue & 0x6) == 0x0) {
            n = (((intValue & 0x8) == 0x0 ? ((ComposerImpl) composer).changed(session) : ((ComposerImpl) composer).changedInstance(session)) ? 4 : 2) | intValue;
        } else {
            n = intValue;
        }
        // The same scheme, shifted three bits, applies to data: 32 means changed, 16 means same,
        // and 0x40 selects changedInstance.
        if ((intValue & 0x30) == 0x0) {
            n |= ((intValue & 0x40) == 0x0 ? ((ComposerImpl) composer).changed(data) : ((ComposerImpl) composer).changedInstance(data)) ? 32 : 16;
        }
        // The Function0 is always checked with changedInstance: 256 means changed, 128 means same.
        if ((intValue & 0x180) == 0x0) {
            n |= ((ComposerImpl) composer).changedInstance(nullaryFunction) ? 256 : 128;
        }
        // The mask 0x493 keeps bits 1, 2, 16, 128 and 0x400. Only the result 0x492 (all three
        // arguments same, 0x400 set, bit 1 clear) allows skipping.
        final boolean shouldRun = (n & 0x493) != 1170;
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(n & 1, shouldRun)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$-1357803046.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:99)");
            }
            // n & 0x3FE drops bit 0 and all bits above the three argument groups.
            ContextMenuDropdown.showDropdown(session, data, nullaryFunction, composerImpl, n & 0x3FE);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
