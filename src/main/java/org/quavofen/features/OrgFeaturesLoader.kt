/*
 * Keeps one FeaturesLoader on the shared owner, creating it on first use, repointing it when the
 * organization changes, and returns its data flow.
 */
package org.quavofen.features

import app.features.FeaturesLoader
import app.reports2.OrganizationEntry
import com.obleza.norsarix.core.FeaturesModel
import kotlinx.coroutines.flow.StateFlow

class OrgFeaturesLoader(
    private val owner: FeaturesOwner,
    private val org: OrganizationEntry,
    private val sameOrg: Boolean
) {
    suspend operator fun invoke(): StateFlow<*>? {
        // First call only: built from the owner's factory dispatchers and a fresh model,
        // refreshed, then stored.
        if (owner.loader == null) {
            val factory = owner.loaderFactory
            val loader = FeaturesLoader(
                factory.dispatchers,
                FeaturesModel.create()
            )
            loader.organization = org
            loader.refresh()
            owner.loader = loader
        }
        // Also runs right after creation, so a new loader with sameOrg false gets a second
        // refresh.
        if (!sameOrg) {
            owner.loader?.let { loader ->
                loader.organization = org
                loader.refresh()
            }
        }
        return owner.loader?.dataFlow
    }
}
