/*
 * Loads the features enabled for one organization and publishes them through the DataStatusFlow
 * base. The base is handed a callback that the features model registers through setOnChange, so a
 * model change can trigger a fresh fetchData2. Callers assign organization first; while it is null
 * the result is an empty feature set. Feature keys from the model are turned into Feature values,
 * and keys without a mapping are dropped.
 */
package app.features

import app.reports2.OrganizationEntry
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.FeaturesModel
import datastatus.DataStatusFlow

internal class FeaturesLoader(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val featuresModel: FeaturesModel
) : DataStatusFlow<SupportedFeatures>(coroutineDispatchersProvider, { callback -> featuresModel.setOnChange(callback) }) {

    var organization: OrganizationEntry? = null

    override fun fetchData2(): SupportedFeatures {
        // With no organization there is nothing to query, so an empty feature set is returned
        // instead of failing.
        val organizationEntry = organization ?: return SupportedFeatures(emptyList())
        val supportedFeatures = featuresModel.getOrganizationFeatures(organizationEntry.getOrganization())
        val supportedFeaturesList = ArrayList<Feature>()
        for (feature in supportedFeatures) {
            // Maps each string key to a Feature. For example, ["projects", "beta_x"] yields
            // [PROJECTS], because keys that are not recognised map to null and are skipped below.
            val knownFeature = when (feature) {
                "projects" -> Feature.PROJECTS
                "work_orders" -> Feature.WORK_ORDERS
                "work_breaks" -> Feature.WORK_BREAKS
                "restrict_start_to_site" -> Feature.RESTRICT_START_TO_SITE
                "site_tracking_rules" -> Feature.SITE_TRACKING_RULES
                "active_location_tracking" -> Feature.ACTIVE_LOCATION
                "passive_location_tracking" -> Feature.PASSIVE_LOCATION
                "location_tracking" -> Feature.LOCATION_TRACKING
                else -> null
            }
            if (knownFeature != null) {
                supportedFeaturesList.add(knownFeature)
            }
        }
        return SupportedFeatures(supportedFeaturesList)
    }
}
