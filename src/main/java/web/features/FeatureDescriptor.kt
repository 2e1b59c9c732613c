/*
 * Pairs a feature's type with the URL part it is linked to.
 */
package web.features

public data class FeatureDescriptor(
  public val type: FeatureType,
  public val urlPart: String
)
