package app.features.model;

import com.obleza.feature.permissions.api.FeaturesWrapper$$serializer;

import kotlinx.serialization.KSerializer;

public final class FeaturesWrapperCompanion {
    /**
     * Always returns the same generated serializer instance for FeaturesWrapper.
     */
    public final KSerializer<FeaturesWrapper> serializer() {
        return FeaturesWrapper$$serializer.INSTANCE;
    }
}
