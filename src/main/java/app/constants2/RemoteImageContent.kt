/*
 * Returns a composable lambda that casts the item to l_2 and shows its b as a full-width remote
 * image, with a as description, ignoring the String argument.
 */
package app.constants2

import a.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import jb.l_2

fun RemoteImageContent(item: a_2): @Composable Density.(String) -> Unit =
        { _ ->
            val image = item as l_2
            RemoteImage(
                    modifier = Modifier.fillMaxWidth(1f),
                    url = image.b,
                    contentDescription = image.a,
            )
        }
