package app.lambdas

import app.runtime.ComposerUtils
import app.runtime.MutableState2
import kotlin.jvm.functions.Function1

/**
 * Creates a [DerivedStateHolder] on first use and caches it. Every call refreshes its functions
 * and recomputes it for the current segment of [context].
 */
class CachedStateHolder(
    val context: ContentScope,
    val creator: AnimationSpecContext,
    tag: String,
) {
    /** The created [DerivedStateHolder], or null before the first call. */
    val cachedState: MutableState2<DerivedStateHolder?> = ComposerUtils.createState(null)

    fun getOrCreate(selector: Function1<Any?, Any?>, function: Function1<Any?, Any?>): DerivedStateHolder {
        var derivedState = cachedState.value
        val context = context
        // Only the first call builds the holder, adds its record to context.records and caches it,
        // so a record is registered once per instance no matter how often this runs.
        if (derivedState == null) {
            val deg = function(context.source.currentValue())
            val degInt = function(context.source.currentValue())
            val defaultState = creator.convertValue(degInt) as MapUiModel
            defaultState.reset()
            val derivedStateRecord = DerivedStateRecord(context, deg, defaultState, creator)
            val derivedStateHolder = DerivedStateHolder(this, derivedStateRecord, selector, function)
            this.cachedState.value = derivedStateHolder
            context.records.add(derivedStateRecord)

            derivedState = derivedStateHolder
        }
        // Both functions are replaced on every call, so the recompute below uses the latest
        // selector and function, not the ones captured when the holder was built.
        derivedState.keyFunction = function as kotlin.jvm.internal.s_2<*>
        derivedState.selector = selector
        derivedState.recompute(context.currentSegment())
        return derivedState
    }
}
