/*
 * Renders one entry of an indexed lazy list as a selectable row. The list passes in the item
 * scope, the index, the composer and the change flags. The body looks up the element at that index
 * and builds a modifier whose second value depends on the index. It passes
 * RouteLaunchedEffect.selectableItem a selected flag, a remembered click callback and nested
 * SelectableItemContent. The element counts as selected when it equals [selected]. If the composer
 * shows that neither the scope nor the index changed, the whole body is skipped.
 */
package app.ui2

import app.items.LazyItemScope
import app.support.ModifierCompanion
import app.theme.Dimens
import lambdas.ComposableLambda
import lambdas.ComposableLambda2
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.ComposerKt
import selection.OnSelectLambda

// Item content of an indexed lazy list whose entries can be selected.
class LazyItemsIndexedLambda(
    val items: List<Any>,
    val selected: Any?,
    val onSelect: Function1<Any?, Any>,
    val content: ComposableLambda,
    val remember: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as ComposerImpl
        val flags = (p4 as Number).toInt()
        // Mark which of the scope and index changed since the last composition
        var changed = flags
        // Only when the caller left these bits (mask 6) unset does the composer compare the scope
        // itself, adding 4 if it changed and 2 if not. The index check below works the same way
        // with mask 0x30 and the values 0x20 and 0x10.
        if ((flags and 6) == 0) {
            changed = changed or (if (composer.changed(itemScope)) {
                4
            } else {
                2
            })
        }
        if ((flags and 0x30) == 0) {
            changed = changed or (if (composer.changedInt(index)) {
                0x20
            } else {
                0x10
            })
        }
        // The body is skipped only when the composer allows it and the flags under 0x93 equal
        // exactly 146. A changed index sets 0x20 rather than 0x10, so that comparison fails and
        // the body runs.
        if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // index must lie within items, or get throws.
            val element = items.get(index)
            composer.startReplaceGroup(-414913862)
            val itemContainer = RouteLaunchedEffect.selectableItem
            val modifier = androidx.compose.foundation.layout.a_2.o(ModifierCompanion,
                Dimens.spacingSmall,
                if ((index > 0)) {
                    4f
                } else {
                    0f
                },
                Dimens.spacingSmall,
                4f)
            // This uses ==, so an element that is equal to [selected] but a different instance
            // still counts as selected. A null [selected] matches no non-null element.
            val isSelected = selected == element
            val selectCallback = onSelect
            // The click callback is rebuilt only when onSelect or the element instance changes.
            // Otherwise the remembered instance is reused, and the item keeps receiving the same
            // object across recompositions.
            val invalid = composer.changed(selectCallback) or composer.changedInstance(element)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.EMPTY) {
                onClick = OnSelectLambda(1, selectCallback, element)
                composer.updateRememberedValue(onClick)
            }
            itemContainer.x(modifier,
                isSelected,
                onClick as Function0<*>,
                ComposableLambda2.rememberLambda(1771750670, SelectableItemContent(remember, element, content), composer),
                composer,
                221184)
            // Closes the replace group opened before the modifier was built. Opening and closing
            // must pair, or the composer's group structure breaks.
            composer.endGroup(false)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
