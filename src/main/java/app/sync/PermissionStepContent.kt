/*
 * Holds a string resource id and turns it into AnnotatedText when invoked; the results map is
 * ignored.
 */
package app.sync

import androidx.compose.runtime.Composable
import androidx.core.view.l_2
import app.compose3.AnnotatedText

class PermissionStepContent(val resId: Int) {
    @Composable
    operator fun invoke(results: Map<*, *>): AnnotatedText = l_2.j0(resId)
}
