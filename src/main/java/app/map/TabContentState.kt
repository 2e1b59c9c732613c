/*
 * Holds a tab's cards, widget callback, optional promo state and optional report-error handler.
 */
package app.map

import app.ui.content2.ContentCard

data class TabContentState(
    val cards: List<ContentCard>,
    val content: WidgetCallback,
    val widgetPromoState: WidgetPromoState?,
    val onOpenReportError: (() -> Unit)?,
) {
    companion object {
        /**
         * EMPTY has no cards, uses WidgetCallback.DEFAULT, and leaves both optional parts null.
         */
        val EMPTY = TabContentState(
            cards = emptyList(),
            content = WidgetCallback.DEFAULT,
            widgetPromoState = null,
            onOpenReportError = null,
        )
    }
}
