/*
 * Returns one camera reading per call, chosen by kind: kind 0 gives the reason the camera last
 * began moving, and any other kind gives the zoom of the current position.
 */
package app.map.ui;

import com.google.maps.android.compose.CameraPositionState;

/// Reads the camera move reason or the whole zoom level, depending on kind.
public final class CameraStateReader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CameraPositionState cameraState;

    public CameraStateReader(CameraPositionState cameraState, int kind) {
        this.kind = kind;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return this.cameraState.getCameraMoveStartedReason();
            }
            default: {
                // The cast drops the fractional part of the float zoom, so a zoom of 14.8 is
                // returned as 14.
                return (int) this.cameraState.getPosition().zoom;
            }
        }
    }
}
