/*
 * Builds a lookup table from Features.Id ordinals to case numbers for switch statements:
 * FOREGROUND_LOCATION maps to 1, FULL_LOCATION to 2 and FULL_LOCATION_WITH_ACTIVITY_RECOGNITION to
 * 3, while every other ordinal stays 0.
 */
package app.compose.lambda;

import com.obleza.service.permission.Features;

public abstract class FeatureSwitchMap {

    public static final int[] $SwitchMap$com$obleza$service$permission$Features$Id;

    static {
        int[] ordinals = new int[Features.Id.values().length];

        // Each entry is guarded separately, so a constant absent at run time is skipped without
        // stopping the remaining entries.
        try {
            ordinals[Features.Id.FOREGROUND_LOCATION.ordinal()] = 1;
        }
        catch (NoSuchFieldError _e_) {

        }


        try {
            ordinals[Features.Id.FULL_LOCATION.ordinal()] = 2;
        }
        catch (NoSuchFieldError _e_) {

        }


        try {
            ordinals[Features.Id.FULL_LOCATION_WITH_ACTIVITY_RECOGNITION.ordinal()] = 3;
        }
        catch (NoSuchFieldError _e_) {

        }


        $SwitchMap$com$obleza$service$permission$Features$Id = ordinals;
    }
}
