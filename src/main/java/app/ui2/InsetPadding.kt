/*
 * Holds two content paddings, both zero by default, shared through LocalInsetPadding.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

public data class InsetPadding(
    val contentPadding: PaddingValues = PaddingValues(0.dp),
    val unconsumedContentPadding: PaddingValues = PaddingValues(0.dp)
)
