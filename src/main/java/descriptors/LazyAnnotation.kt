/*
 * Annotation descriptor with the fixed annotation name whose value-argument map is held in a
 * lazily stored value backed by the dispatcher's storage manager.
 */
package descriptors

import builtins.KnownNames
import delegates.getValue
import app.dispatch.TaskDispatcher
import functions.CaseLambda
import storage.DefaultStorageProvider
import storage.LazyStorageValue
import structure.SourceAnnotation

class LazyAnnotation(annotation: SourceAnnotation, c: TaskDispatcher) : LazyAnnotationDescriptor(
    c, annotation, KnownNames.annotationName
) {
    // Argument map is built once, on first access.
    val lazyArguments: LazyStorageValue<Map<*, *>> =
        LazyStorageValue(c.components.storageManager as DefaultStorageProvider, CaseLambda(this, 2))

    /**
     * Reads go through the imported getValue delegate on lazyArguments instead of a backing field
     * of this property's own.
     */
    override val allValueArguments: Map<*, *> by lazyArguments
}
