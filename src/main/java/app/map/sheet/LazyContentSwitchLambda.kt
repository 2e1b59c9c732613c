/*
 * Works as one function object whose behavior depends on branch. The three captured values are
 * cast to different types in each branch, so a wrong pairing of branch and values throws
 * ClassCastException. Branch 0 and the default branch add items to a LazyListScope. Branch 1
 * registers a lifecycle observer, branch 2 maps one AnnotatedString range, and branch 3 removes
 * one option from a multi-option editor.
 */
package app.map.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.LifecycleOwner
import app.form2.FieldOption
import app.form2.MultiOptionEditor
import app.items.ItemContentTypeLambda
import app.keys.ItemKeyLambda
import app.lambdas.SelectorLambda
import app.lifecycle.LifecycleCallbackObserver
import app.lifecycle.LifecycleCallbacks
import app.lists.LambdaItems
import app.map.ui.MapViewState
import app.rows.ListRowContent
import app.selection.ItemSelection
import app.ui.RowActions
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList

class LazyContentSwitchLambda(
    val primary: Any?,
    val branch: Int,
    val secondary: Any?,
    val tertiary: Any?
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (branch) {
        0 -> {
            val ids = primary as ImmutableList<*>
            val state = secondary as ItemSelection
            val item = tertiary as MapViewState

            (p1 as LazyListScope).run {
                // One lazy item per id, with keys and content types derived from the same id list.
                val count = ids.size
                val size = count
                val key = ItemKeyLambda(1, SelectorLambda(21, 0), ids)
                val contentType = ItemContentTypeLambda(2, ids, ids)
                val content = DetailsItemContent(ids, state, item, ids)
                items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(2039820996, true, content) as (@Composable LazyItemScope.(Int) -> Unit)
                )
            }
            Unit
        }

        1 -> {
            // The observer gets the callbacks, onEvent and a shared ObjectRef; the same ref also
            // goes into the returned DisposableResult with mode 1.
            val lifecycleOwner = primary as LifecycleOwner
            val callbacks = secondary as LifecycleCallbacks
            @Suppress("UNCHECKED_CAST")
            val onEvent = tertiary as Function1<Any?, Unit>
            val ref = Ref.ObjectRef<Any>()

            val observer = LifecycleCallbackObserver(callbacks, ref, onEvent)
            lifecycleOwner.lifecycle.addObserver(observer)
            DisposableResult(lifecycleOwner, 1, observer, ref)
        }

        2 -> {
            // The flag carries state between calls, so ranges must be passed in order; after the
            // call for a range equal to expected, it is true for the next call only.
            val state = primary as Ref.BooleanRef
            val expected = secondary as AnnotatedString.Range<*>
            val spec = tertiary as SpanStyle?

            val range = p1 as AnnotatedString.Range<*>
            // Only the span right after the expected one gets the new style
            val updated = if (state.element && range.item is SpanStyle && range.start == expected.start && range.end == expected.end) {
                // A null style falls back to an empty SpanStyle, which replaces the matching
                // span's style.
                AnnotatedString.Range(spec ?: SpanStyle(), range.start, range.end)
            } else {
                range
            }
            state.element = expected == range
            updated
        }

        3 -> {
            val editor = primary as MultiOptionEditor
            @Suppress("UNCHECKED_CAST")
            val onSelectionChange = secondary as Function2<Any?, Any?, Any?>?
            val selected = tertiary as State<*>

            // The removal works on a copy of the current selection. Only the first equal option is
            // removed, and if none is present the unchanged copy is still set and reported.
            val option = p1 as FieldOption
            val newList = (selected.value as ImmutableList<*>).toMutableList()
            newList.remove(option)
            editor.setValue(newList)
            // The callback sees the editor and the new list after the editor already holds that
            // list.
            onSelectionChange?.invoke(editor, newList)
            Unit
        }

        else -> {
            val reportData = primary as List<*>
            val selection = secondary as MutableState<*>
            val onToggle = tertiary as RowActions?

            (p1 as LazyListScope).run {
                val count = reportData.size
                val size = count
                // No keys are given, so items are identified by their position; LambdaItems is
                // passed in the content type slot.
                val keysArg: ((Int) -> Any)? = null
                val key = LambdaItems(reportData, 2)
                val contentType = ListRowContent(reportData, selection, onToggle)
                items(
                    size,
                    keysArg,
                    key,
                    composableLambdaInstance(802480018, true, contentType) as (@Composable LazyItemScope.(Int) -> Unit)
                )
            }
            Unit
        }
    }
}
