/*
 * Asks the platform classifier to widen a selection given as packed start and end offsets, then
 * makes sure the wrapper holds a cached classification for the widened range. On API S and later
 * the classification comes back with the selection and is stored directly under the wrapper's
 * mutex. On older versions a separate classifyTextCached call fills the cache.
 */
package app.compose.lambdas

import android.os.Build
import android.view.textclassifier.TextSelection
import app.actions.ApiCompatHelper
import app.compose3.TextRangeDefaults
import app.compose3.TextRangeFactory
import kotlinx.coroutines.sync.withLock

internal class SuggestSelection(
    private val offsets: Long,
    private val wrapper: TextClassifierWrapper,
    private val text: CharSequence,
) {
    suspend operator fun invoke(scope: Any): TextRangeDefaults {
        val classifier = ApiCompatHelper.toTextClassifier(scope)
        val selection = TextSelection.Request.Builder(
            text,
            TextRangeDefaults.start(offsets),
            TextRangeDefaults.end(offsets),
        )
            .setDefaultLocales(wrapper.buildLocaleList())
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setIncludeTextClassification(true)
                }
            }.build()
            .let { classifier.suggestSelection(it) }

        val range = TextRangeFactory.textRange(
            selection.selectionStartIndex,
            selection.selectionEndIndex
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && selection.textClassification != null
        ) {
            wrapper.mutex.withLock {
                wrapper.classificationState.value = TextRangeContinuation(
                    text = text,
                    offset = range,
                    result = selection.textClassification!!
                )
            }
        } else {
            wrapper.classifyTextCached(
                text = text,
                offset = range,
                classifier = classifier,
            )
        }
        // Returns the suggested range rather than the input offsets, so callers see the widened
        // selection.
        return TextRangeDefaults(range)
    }
}
