/*
 * Follows one selected item through touch events, keeping its id and index in the holder, and sets
 * the id to -1 after an event with no active changes.
 */
package app.coroutines2

import app.coroutines.util.Identifiers
import app.coroutines.util.ResultCollector
import app.coroutines.util.TouchEvent
import app.inject2.HashUtils
import app.timesheets.compose.DelayUtils

suspend fun t2.g0_2.itemSelectCoroutine(holder: StringUtils) {
	val first = (DelayUtils.awaitFirst(this, 2) as ResultCollector)
	val initialId = first.id
	val initialIndex = first.index

	holder.selectedId = initialId
	holder.selectedIndex = initialIndex

	while (true) {
		val event = (HashUtils.awaitEvent(this) as TouchEvent)
		val changes: List<ResultCollector> = event.changes

		val activeChanges = changes.filter { it.active }

		val matching = activeChanges.find { Identifiers.same(it.id, holder.selectedId) }

		// If no active change has the tracked id, rn.r_2.m0 over the active list is used instead;
		// a null result leaves the holder unchanged.
		val surviving = matching ?: rn.r_2.m0(activeChanges)

		if (surviving != null) {
			holder.selectedId = surviving.id
			holder.selectedIndex = surviving.index
		}

		if (activeChanges.isEmpty()) break
	}

	holder.selectedId = -1L
}
