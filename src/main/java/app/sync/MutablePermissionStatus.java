/*
 * Holds a feature's permission status in observable state, so readers such as composables see each
 * change. Each getter unwraps its own state cell. Only availability and the error come from the
 * constructor; granted always starts false.
 */
package app.sync;

import app.runtime.ComposerUtils;
import app.runtime.MutableState2;

public final class MutablePermissionStatus implements PermissionStatus {
    public final MutableState2 available;
    public final MutableState2 error;
    public final MutableState2 granted;

    /**
     * Bit 4 of i drops the passed exception. For example, i = 4 gives a null error even when an
     * exception is supplied, and i = 0 stores it.
     */
    public MutablePermissionStatus(boolean isAvailable, ResolvableFeatureException exception, int i) {
        ResolvableFeatureException exception1 = (i & 4) != 0 ? null : exception;
        this.granted = ComposerUtils.mutableStateOf(false);
        this.available = ComposerUtils.mutableStateOf(isAvailable);
        this.error = ComposerUtils.mutableStateOf(exception1);
    }

    @Override // app.sync.PermissionStatus
    public final ResolvableFeatureException getError() {
        return (ResolvableFeatureException) this.error.getValue();
    }

    @Override // app.sync.PermissionStatus
    public final boolean isAvailable() {
        // Unboxes the stored Boolean; the cell was seeded with a boolean, so the cast holds unless
        // something else writes to it.
        return ((Boolean) this.available.getValue()).booleanValue();
    }

    @Override // app.sync.PermissionStatus
    public final boolean isGranted() {
        return ((Boolean) this.granted.getValue()).booleanValue();
    }
}
