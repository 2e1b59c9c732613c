/*
 * Keeps the given CoreServiceModule in a private property.
 */
package forms

import app.core3.CoreServiceModule

class SystemServiceHolder(systemServiceModuleApi: CoreServiceModule) {
    private val systemServiceModuleApi: CoreServiceModule = systemServiceModuleApi
}
