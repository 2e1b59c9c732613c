/*
 * Wraps one selector option as a lazy-list row; the row draws the option's label as padded text in
 * the regular style.
 */
package feature.selector.option

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lazy.LazyItemRenderer
import app.theme.Dimens
import app.theme.LocalTypography
import app.ui.HsText

data class FieldListItem(
    val source: OptionSelectorState.Option,
    val selected:Boolean,
) : LazyItemRenderer {
    val label: String = source.label

    @Composable
    override fun DrawView() {
        HsText(label, Modifier.padding(vertical = Dimens.itemPadding), style = LocalTypography.current.regular)
    }

    /**
     * Pinning follows the selected flag, so only a selected row reports itself pinned.
     */
    override fun isPinned():Boolean = selected

}
