/*
 * Composes a text field's decoration: a box-measured layout node holding the inner text field and,
 * while the field is empty, a faded placeholder text. invoke first settles the change bits for
 * innerTextField, then either skips the group or emits the node. When it emits, it sets the node's
 * measure policy, composition locals, key hash and modifier before emitting the children. The
 * placeholder branch and the other branch open differently keyed replace groups, so the composer
 * keeps them apart.
 */
package app.theme

import app.box.Box
import app.compose3.MapTileSource
import app.draw.ModifierExtensions
import app.layout.ComposeUpdater
import app.node.ComposeUiNodeCompanion
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.currentHash
import app.runtime.isTraceInProgress
import app.runtime.traceEventEnd
import app.runtime.traceEventStart
import app.runtime.update
import app.support.AlignmentCompanion
import app.support.ComposedModifiers
import app.support.Modifier2
import app.ui3.TextComposables

private class PlaceholderTextFieldContent(
    private val placeholderSuppressed: Boolean,
    private val value: String,
    private val placeholder: String?,
    private val textStyle: MapTileSource,
    private val contentPadding: Modifier2,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        it: Composer,
        itChanged: Int
    ) {
        var changed = itChanged
        if ((changed and 6) == 0) {
            // Bits 1 to 3 describe innerTextField. When none of them is set, the composer is asked
            // whether it changed; 4 marks it as changed and 2 marks it as the same.
            changed = changed or (if ((it as ComposerImpl).changed(innerTextField)) 4 else 2)
        }
        // The body is skipped only when bits 0, 1 and 4 read exactly 18. For example, changed = 18
        // masks to 18 and skips, while changed = 2 masks to 2 and runs.
        val shouldExecute = (changed and 0x13) != 18
        val composer = it as ComposerImpl
        if (composer.shouldExecute(changed and 1, shouldExecute)) {
            if (isTraceInProgress()) {
                // Each start here is paired with the traceEventEnd that follows the node's
                // closing.
                traceEventStart("com.example.theme.AppFormTextFieldExperimental.<anonymous>.<anonymous> (Texts.kt:317)")
            }
            val modifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.c,
                0.0f,
                CommonDimens.spaceDouble,
                1
            )
            val measurePolicy = Box.boxMeasurePolicy(AlignmentCompanion.topStart, false)
            val hash = currentHash(composer)
            // Folds the 64-bit hash into an Int by xoring its two halves. For example,
            // 0x1_00000002 gives 0x1_00000003, and its low half, 3, is kept.
            val compositeKeyHash = (hash xor (hash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val factory = ComposeUiNodeCompanion.constructor

            // layout node hosting the inner text field and the placeholder
            composer.startReusableNode()
            // A new node is created only on first insertion. On later compositions the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            update(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy, composer)
            update(ComposeUiNodeCompanion.setCompositionLocalMap, localMap, composer)
            val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered value,
            // so an unchanged hash costs no write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            update(ComposeUiNodeCompanion.setModifier, materialized, composer)

            // Passes on only bits 1 to 3, dropping bit 0.
            innerTextField.invoke(composer, changed and 0xe)
            val placeholder = placeholder
            // The placeholder shows only when it is not suppressed, value is empty, and the
            // placeholder is non-null and not blank.
            if (!placeholderSuppressed && value.length == 0 && placeholder != null && !placeholder.isBlank()) {
                composer.startReplaceGroup(-466212103)
                val fontStyle = textStyle.spanStyle.fontStyle
                // The value is divided by 100 to get an alpha; for example, 60 gives 0.6.
                val alpha = com.bumptech.glide.f_2.E(composer) / 100.0f
                TextComposables.Text(
                    placeholder,
                    ModifierExtensions.alpha(contentPadding, alpha),
                    0L,
                    0L,
                    fontStyle,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    120812
                )
            } else {
                composer.startReplaceGroup(-478519103)
            }
            // end(false) closes whichever replace group was opened, then end(true) closes the node
            // opened by startReusableNode.
            composer.end(false)
            composer.end(true)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // With nothing changed, the previous output is kept and no node updates run.
            composer.skipToGroupEnd()
        }
    }
}
