/*
 * Wraps an interval for overlap grouping. slots collects related nodes. overlaps is the subset of
 * slots whose start lies within 30 minutes of this node's start.
 */
package schedule.view

import java.time.temporal.ChronoUnit
import java.util.LinkedHashSet
import kotlin.math.absoluteValue
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

internal class OverlapNode(
	val event: IntervalWrapper,
) {

	val slots = LinkedHashSet<OverlapNode>()

	/**
	 * Only starts are compared, inclusively: 10:00 and 10:30 overlap, 10:31 does not.
	 */
	fun overlapsWith(
		overlap: OverlapNode
	) = ChronoUnit.MINUTES.between(event.start, overlap.event.start).absoluteValue <= 30


	/**
	 * The set is fixed at first access, so nodes added to slots afterwards are not reflected.
	 */
	private val overlapsLazy = lazy {
		slots.filter(::overlapsWith).toImmutableSet()
	}

	val overlaps: ImmutableSet<OverlapNode> by overlapsLazy

	override fun toString() = buildString {
		append(
			"Node("
		)
		// Counts without forcing the lazy set, and prints null when it is uninitialized and slots
		// are empty.
		val overlapsCount = if (overlapsLazy.isInitialized()) overlaps.size else if (slots.isNotEmpty()) slots.count(::overlapsWith) else null
		append(
			"start=${event.start}, end=${event.end}, caption=${event.event.caption}, slots=${slots.size}, overlaps=$overlapsCount"
		)

		append(")")
	}

}
