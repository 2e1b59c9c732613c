package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Emits itemCount rows. Each index is mapped by onSelected and then formatted using minWidth.
 */
class LazyColumnContent(
    val itemCount: Int,
    val content: @Composable (String) -> Unit,
    val formatter: NumberFormatter,
    val onSelected: (Int) -> Int,
    val minWidth: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(itemCount, itemContent = NumberPickerItem(content, formatter, onSelected, minWidth))
    }
}
