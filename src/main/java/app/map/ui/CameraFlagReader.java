package app.map.ui;

import com.google.maps.android.compose.CameraPositionState;

/// Reads whether the camera is moving or why it started moving, depending on kind.
public final class CameraFlagReader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CameraPositionState cameraState;

    public CameraFlagReader(CameraPositionState cameraState, int kind) {
        this.kind = kind;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke() {
        // kind 0 reads isMoving; 1 and any other value read the move reason, both returned boxed.
        switch (kind) {
            case 0: {
                return this.cameraState.isMoving();
            }
            case 1:
            default: {
                return this.cameraState.getCameraMoveStartedReason();
            }
        }
    }
}
