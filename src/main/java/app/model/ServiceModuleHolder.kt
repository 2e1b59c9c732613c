/*
 * Wraps one CoreServiceModule instance as a read-only property.
 */
package app.model

import app.core3.CoreServiceModule

class ServiceModuleHolder(val coreSystemServiceModuleApi: CoreServiceModule)
