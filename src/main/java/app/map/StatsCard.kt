/*
 * Pairs a SiteSelection type with the content string that ContentCard requires.
 */
package app.map

import app.ui.content2.ContentCard

data class StatsCard(val type: SiteSelection, override val content: String) : ContentCard
