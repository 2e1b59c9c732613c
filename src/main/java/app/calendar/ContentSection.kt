/*
 * Holds one report section: an optional header, a totals footer and its rows.
 */
package app.calendar

data class ContentSection(
    val header: ContentSectionHeader?,
    val footer: ContentTotalItem,
    val items: ArrayList<ContentItem>,
)
