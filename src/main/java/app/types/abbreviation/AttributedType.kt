/*
 * Delegating type that attaches a fixed attributes value to its delegate, and keeps those
 * attributes when the delegate is replaced.
 */
package app.types.abbreviation

class AttributedType(delegate: DataStatusState, private val attributes: MarkerPositionLambda) : DelegatingType(delegate) {

    override fun getAttributes(): MarkerPositionLambda {
        return this.attributes
    }

    override fun replaceDelegate(newDelegate: DataStatusState): DelegatingSimpleType {
        return AttributedType(newDelegate, this.attributes)
    }
}
