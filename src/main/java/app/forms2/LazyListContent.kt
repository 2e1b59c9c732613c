/*
 * Fills a lazy list scope in a fixed order: itemContent runs first, then one item block is added
 * for each field of items, then footerContent runs. If items is null or fields() returns null, a
 * new EventSink becomes the item source, and its size() sets the item count. Each item body is a
 * LazyItemContent over that source, wrapped in a ComposableLambda. Keys are produced through a
 * BridgeLambda over the same source.
 */
package app.forms2

import app.callbacks.BridgeLambda
import app.compose.lambdas.ComposableLambda
import app.form2.FormFieldHost
import app.items.ContentScope
import app.items.DragController
import app.worker.EventSink
import java.text.DateFormat
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class LazyListContent(
    private val items: FormFieldHost?,
    private val itemContent: Function1<ContentScope, Unit>,
    private val footerContent: Function1<ContentScope, Unit>,
    private val adapter: FormListAdapter,
    private val showDates: Boolean,
    private val dateFormat: DateFormat,
    private val timeFormat: DateFormat,
    private val headerContent: Function1<ContentScope, Unit>,
    private val emptyContent: Function3<Any, Any, Any, Any>,
    private val onChange: Function1<ContentScope, Unit>,
    private val colors: DragController
) : Function1<ContentScope, Unit> {
    override fun invoke(scope: ContentScope) {
        var obj = items?.fields()
        if (obj == null) {
            obj = EventSink()
        }
        itemContent.invoke(scope)
        val size = obj.size()
        val keyFn = BridgeLambda(obj, 6)
        val inner = LazyItemContent(obj, obj, adapter, showDates, dateFormat, timeFormat, headerContent, emptyContent, onChange, colors)
        scope.addItems(size, null, keyFn, ComposableLambda(2039820996, inner, true))
        footerContent.invoke(scope)
    }
}
