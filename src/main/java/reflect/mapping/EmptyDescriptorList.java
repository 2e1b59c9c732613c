/*
 * Class descriptor that declares no type parameters. Every call returns the shared empty list, and
 * construction passes the storage manager and owner straight to the base class.
 */
package reflect.mapping;

import java.util.List;

import app.collections.Defaults;

import descriptors.base.ClassDescriptorBase;
import descriptors.model.DescriptorOwner;
import descriptors.storage.StorageManager;

public final class EmptyDescriptorList extends ClassDescriptorBase {
    @Override
    public final List getDeclaredTypeParameters() {
        return Defaults.emptyList;
    }

    public EmptyDescriptorList(StorageManager storageManager, DescriptorOwner descriptorOwner) {
        super(storageManager, descriptorOwner);
    }
}
