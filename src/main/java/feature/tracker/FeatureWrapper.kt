/*
 * Adapts a PermissionFeature into a TrackerFeature by holding it unchanged.
 */
package feature.tracker

import app.sync.PermissionFeature

public class FeatureWrapper(
  public val feature: PermissionFeature
): TrackerFeature
