/*
 * Gives access to the single serializer object for ColorScheme.
 */
package app.schedules;

import com.obleza.android.service.data.schedules.ColorScheme$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * The serializer is a shared object, so no new instance is created per call.
 */
public final class ColorSchemeCompanion {
    public final KSerializer<ColorScheme> serializer() {
        return ColorScheme$$serializer.INSTANCE;
    }
}
