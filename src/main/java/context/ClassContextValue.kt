/*
 * Context value tied to an optional class descriptor; it passes the receiver type to WidgetBase
 * and returns the given context name.
 */
package context

import app.lambdas.WidgetBase
import model.ClassEntity
import naming.Identifier
import types.ModelType

class ClassContextValue(
    val classDescriptor: ClassEntity?,
    receiverType: ModelType,
    private val contextName: Identifier?,
) :
    WidgetBase(receiverType), ProjectListViewModel {
    override fun getContextName(): Identifier? = contextName

    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
