/*
 * Pairs a RenderedRouteUpdate type with the string content ContentSource requires.
 */
package app.calendar

import app.ui.content2.ContentSource

data class StatsCard(val type: RenderedRouteUpdate, override val content: String) : ContentSource
