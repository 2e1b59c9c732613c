/*
 * Wraps one PermissionFeature so it can be used as a FeatureSet.
 */
package app.features.model

import app.sync.PermissionFeature

class FeatureHolder(val feature: PermissionFeature) : FeatureSet
