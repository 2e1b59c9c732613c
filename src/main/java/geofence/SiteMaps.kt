/*
 * Holds two site-selection providers and a flow built from the feature-flag stream.
 */
package geofence

import app.featureflags.FeatureFlagsHolder
import app.inject.b_2
import app.flow5.o0_2

class SiteMaps(
    val defaultSiteMap: b_2<*>,
    val wrappersSiteMap: b_2<*>,
    configServiceModule: FeatureFlagsHolder
) {

    val siteFlow = o0_2(configServiceModule.featureFlagsManager.flow(), this, 1)
}
