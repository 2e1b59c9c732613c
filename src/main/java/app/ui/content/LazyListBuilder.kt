package app.ui.content

import `j$`.time.format.DateTimeFormatter
import java.text.DateFormat

class LazyListBuilder(
    @JvmField val formData: app.analytics.FormData?,
    @JvmField val headerContent: Function1<k0.k_2, Any?>,
    @JvmField val footerContent: Function1<k0.k_2, Any?>,
    @JvmField val dateUtils: app.forms2.DateUtils,
    @JvmField val onFieldChange: fo.m<*, *, *>,
    @JvmField val dateFormat: DateFormat,
    @JvmField val timeFormat: DateFormat,
    @JvmField val dateTimeFormatter: DateTimeFormatter,
    @JvmField val dateTimeFormat: DateFormat,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val listState: k0.b0_2
) : Function1<Any?, Any?> {

    override fun invoke(scopeArg: Any?): Any? {
        val scope = scopeArg as k0.k_2
        val fields = formData?.fields ?: x1.q_2()
        headerContent.invoke(scope)
        val size = fields.size
        val contentType = FieldContentType(fields, 0)
        val itemContent = FieldItemContent(
            fields,
            fields,
            dateUtils,
            onFieldChange,
            dateFormat,
            timeFormat,
            dateTimeFormatter,
            dateTimeFormat,
            onAction,
            listState
        )
        scope.o(size, null, contentType, v1.c_2(2039820996, itemContent, true))
        footerContent.invoke(scope)
        return qn.n0_2.a
    }
}
