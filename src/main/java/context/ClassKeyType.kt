/*
 * Context key for a class whose type is the class's default type; equality and hashing depend only
 * on the descriptor, so two keys for the same descriptor match.
 */
package context

import model.ClassEntity
import types.ModelType

class ClassKeyType(val classDescriptor: ClassEntity) : ContextKey {
    override val type: ModelType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassKeyType)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
}
