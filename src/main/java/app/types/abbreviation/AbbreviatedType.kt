/*
 * Type that pairs a delegate with an abbreviation and keeps the two in step as it is transformed.
 * Each operation returns a new AbbreviatedType. Nullability changes and refinement apply to both
 * parts. Attribute changes and delegate replacement touch only the delegate and carry the
 * abbreviation over unchanged.
 */
package app.types.abbreviation

import app.types.refiner.KotlinTypeRefiner

class AbbreviatedType(private val delegate: DataStatusState, val abbreviation: DataStatusState) : DelegatingSimpleType() {
    override fun getDelegate(): DataStatusState {
        return delegate
    }

    override fun replaceDelegate(newDelegate: DataStatusState): DelegatingSimpleType {
        return AbbreviatedType(newDelegate, abbreviation)
    }

    /**
     * Forwards to withMarkedNullability, so the delegate and the abbreviation get the same
     * nullability.
     */
    override fun markNullability(nullable: Boolean): DataStatusState {
        return withMarkedNullability(nullable)
    }

    override fun withMarkedNullability(nullable: Boolean): AbbreviatedType {
        return AbbreviatedType(this.delegate.markNullability(nullable), this.abbreviation.markNullability(nullable))
    }

    override fun withNewAttributes(newAttributes: MarkerPositionLambda): DataStatusState {
        return AbbreviatedType(delegate.withNewAttributes(newAttributes), abbreviation)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedType {
        // Both refined parts are cast back to DataStatusState, so a refine result of any other
        // type throws ClassCastException.
        return AbbreviatedType(delegate.refine(kotlinTypeRefiner) as DataStatusState, this.abbreviation.refine(kotlinTypeRefiner) as DataStatusState)
    }

    override fun refineAsSimple(kotlinTypeRefiner: KotlinTypeRefiner): WidgetAppWidgetManager {
        return refine(kotlinTypeRefiner)
    }

    override fun refineAsFlexible(kotlinTypeRefiner: KotlinTypeRefiner): MapUiModel {
        return refine(kotlinTypeRefiner)
    }
}
