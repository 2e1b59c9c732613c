/*
 * Provides one shared FeatureSet instance through the static INSTANCE field.
 */
package app.features.model;

public final class DefaultFeatures implements FeatureSet {
    public static final DefaultFeatures INSTANCE = new DefaultFeatures();
}
