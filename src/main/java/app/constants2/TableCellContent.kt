/*
 * Builds cell content that passes its g1_2 receiver and the node to d_2.h.
 */
package app.constants2

import androidx.compose.runtime.Composable
import com.bumptech.glide.d_2
import jb.r_2
import app.table.g1_2

internal fun TableCellContent(item: r_2): @Composable g1_2.() -> Unit = {
    d_2.h(this, item)
}
