/*
 * Returns the FeaturesWrapper serializer by delegating to its companion's serializer() method on
 * each call.
 */
package app.features.model;

import app.features.model.FeaturesWrapper;

import kotlinx.serialization.KSerializer;

public final class FeaturesWrapperCompanion {
    public final KSerializer<FeaturesWrapper> serializer() {
        return FeaturesWrapper.Companion.serializer();
    }
}
