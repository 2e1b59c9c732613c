/*
 * Bundles up to three untyped values with an integer selector and renders one of two composables
 * from them. Kind 0 casts the values to a sheet-content lambda, its column scope and a back-stack
 * entry, and invokes the lambda; any other kind treats them as a label-size state, padding and an
 * optional border composable.
 */
package app.features.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.layoutId
import androidx.navigation.NavBackStackEntry
import app.ui3.z5_2

class ComposableWrapper(val one: Any?,
                        val kind: Int,
                        val two: Any?,
                        val three: Any?) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Sheet content wrapped by bottomSheetWithInsets
                val content = one as @Composable ColumnScope.(NavBackStackEntry) -> Unit
                // A value that does not match the type expected for the chosen kind fails this
                // cast with a ClassCastException at composition.
                content(two as ColumnScope, three as NavBackStackEntry)
            }
            else -> {
                // Text field border, cut out around the label
                val labelSize = (one as State<Size>).value
                // The box below is still laid out with the "border" layout id and the z5_2 draw
                // modifier even when this is null; only the child call is skipped.
                val border = three as (@Composable () -> Unit)?
                Box(
                    Modifier.layoutId("border").drawWithContent(z5_2(labelSize, two as PaddingValues)),
                    propagateMinConstraints = true) {
                    if (border != null) {
                        border()
                    }
                }
            }
        }
    }
}
