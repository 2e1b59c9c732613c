/*
 * Bundles the domain data model and organization manager as read-only properties.
 */
package app.model

import com.obleza.norsarix.core.DomainDataModel
import app.session.OrganizationManager

class SystemServices(val systemDomainDataModel: DomainDataModel, val sessionService: OrganizationManager)
