/*
 * Holds a RemoteConfigObserver in a private field and declares nothing else.
 */
package app.featureflags

class FeatureFlagsHolder(private val featureFlagsManager: RemoteConfigObserver)
