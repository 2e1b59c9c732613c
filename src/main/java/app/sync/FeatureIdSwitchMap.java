/*
 * Maps each Features$Id constant to a small case number (1 to 5), indexed by ordinal, for switches
 * over feature ids. Constants that get no entry keep the value 0.
 */
package app.sync;

import com.obleza.service.permission.Features$Id;

public abstract class FeatureIdSwitchMap {
    public static final int[] $SwitchMap$com$obleza$service$permission$Features$Id;

    static {
        int[] iArr = new int[Features$Id.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves its slot
        // at 0 and does not stop the rest of the map from being built.
        try {
            iArr[Features$Id.FOREGROUND_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Features$Id.FULL_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Features$Id.ACTIVITY_RECOGNITION.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Features$Id.NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Features$Id.FULL_LOCATION_WITH_ACTIVITY_RECOGNITION.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$obleza$service$permission$Features$Id = iArr;
    }
}
