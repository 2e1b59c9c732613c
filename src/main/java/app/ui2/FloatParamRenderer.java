/*
 * Replays SnackbarManager.applyNotificationOffset with a captured float when invoked as a
 * composable body. The second argument is ignored and the flag passed is always n1.b0_2.J(1).
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamRenderer implements Function2 {

    public final SnackbarManager owner;
    public final float scale;

    public FloatParamRenderer(final SnackbarManager snackbarManager, final float offset, final int changed) {
        owner = snackbarManager;
        scale = offset;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {

        final n1.p_2 snapshotState = (n1.p_2) pv1;

        owner.applyNotificationOffset(scale, snapshotState, n1.b0_2.J(1));
        return Unit.INSTANCE;
    }
}
