/*
 * Holds a module and defers the computeScope call for that module to a lazy value that the storage
 * manager creates.
 */
package descriptors2

import kq.StorageManager
import yo.MemberScope
import yo.ModuleDescriptor

class ScopeHolder(
    val ownerModule: ModuleDescriptor,
    storageManager: StorageManager,
    val computeScope: (ModuleDescriptor) -> MemberScope,
) {
    val scopeLazyValue = storageManager.createLazyValue {
        computeScope(ownerModule)
    }

    companion object
}
