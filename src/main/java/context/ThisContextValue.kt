/*
 * Context value for an optional callable declaration; it passes the receiver type to WidgetBase
 * and returns the given context name.
 */
package context

import app.lambdas.WidgetBase
import model.CallableDeclaration
import modelimpl.CallableDeclarationImpl
import naming.Identifier
import types.ModelType

class ThisContextValue(declaration: CallableDeclaration?, receiverType: ModelType, private val contextName: Identifier?) : WidgetBase(receiverType),
    ProjectListViewModel {
    /**
     * This is a cast, not a conversion: a non-null declaration that is not a
     * CallableDeclarationImpl throws ClassCastException, and null stays null.
     */
    val thisReference = declaration as CallableDeclarationImpl?

    override fun getContextName(): Identifier? = contextName

    override fun toString(): String = "Cxt { $thisReference }"
}
