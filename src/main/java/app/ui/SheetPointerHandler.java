/*
 * Pointer input handler that, on each invoke, builds a FontsProviderClient over the incoming
 * WidgetFlow, wraps it in a ConfigHolder, and launches a LocationConsentJob through
 * FlingMath.launchJob with the captured sheet, onDismiss and content functions. The launch result
 * decides whether the handler suspends or finishes with Unit.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import app.fonts.FontsProviderClient;
import app.lambdas.ConfigHolder;
import app.lambdas.LocationConsentJob;
import app.timesheets.compose.FlingMath;
import t2.WidgetFlow;
import un.Continuation2;
import vn.CoroutineSingletons;

public final class SheetPointerHandler implements PointerInputEventHandler {
    public final Function0 onDismiss;
    public final Function4 content;
    public final Function2 sheet;

    public SheetPointerHandler(Function0 onDismiss, Function4 content, Function2 sheet) {
        this.onDismiss = onDismiss;
        this.content = content;
        this.sheet = sheet;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(WidgetFlow flow, Continuation2 continuation) {
        // New holder objects are created on every invoke, so no holder instance is shared between
        // pointer sessions.
        FontsProviderClient fontsProviderClient = new FontsProviderClient(flow);
        ConfigHolder configHolder = new ConfigHolder(fontsProviderClient);

        // The job takes sheet first, then the holder, onDismiss and content; the trailing null and
        // 1 are passed as given.
        Object objLaunchJob = FlingMath.launchJob(flow, new LocationConsentJob(this.sheet, configHolder, this.onDismiss, this.content, null, 1), continuation);

        // Propagate suspension; otherwise the handler completes with Unit.
        if (objLaunchJob == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objLaunchJob;
        }
        return Unit.INSTANCE;
    }
}
