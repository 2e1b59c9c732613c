/*
 * Stacks a sheet's children vertically under a height limit carried in the low 32 bits of the
 * constraints value. All children except the member list are measured first; the screen title's
 * height sets headerState's collapsed offset; then a running offset h gives y positions. The
 * member list is measured last into whatever height is left below h and is placed at h.
 */
package app.map.sheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class ContentLayoutMeasurePolicy(
    val constraints: Long,
    val headerState: SheetAnchors
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, incomingConstraints: Constraints): MeasureResult {
        var h = 0
        // The height is packed into the low 32 bits.
        val maxHeightPx: Int = (constraints and 0xffffffffL).toInt()
        // Minimum width and height drop to zero so children may be smaller than the parent, and
        // the maximum height comes from the packed value instead of the incoming one.
        val contentConstraints = incomingConstraints.copy(minWidth = 0, minHeight = 0, maxHeight = maxHeightPx)

        // The member list is held back because its height limit depends on the other children's
        // heights.
        val otherMeasurables = measurables.filter { it.layoutId != OrganizationModel.MEMBER_LIST }

        // Results are keyed by layoutId, so when two children share an id only the later one is
        // kept.
        val measuredContent = otherMeasurables.associate { measurable ->
            measurable.layoutId to measurable.measure(contentConstraints)
        }

        val screenTitle = measuredContent[OrganizationModel.SCREEN_TITLE]
        if (screenTitle != null) {
            // With a 1920 px limit and a 120 px title, collapsedOffset becomes 1800, written
            // during measurement.
            val collapsedOffset = maxHeightPx.toFloat() - screenTitle.height
            headerState.collapsedOffset.value = collapsedOffset
        }

        // The handle sits at the top, the title stacks at the running offset,
        // and the selected content restarts the offset from its own height.
        val measuredContentList = measuredContent.entries.map {
            // Offsets follow the order of the measurables, and any id other than these three
            // throws; for example, a 120 px title then 600 px selected content leaves h at 600.
            when (it.key) {
                OrganizationModel.HANDLE -> it.value to 0
                OrganizationModel.SCREEN_TITLE -> {
                    val y = h
                    h += it.value.height
                    it.value to y
                }
                OrganizationModel.SELECTED_CONTENT -> {
                    h = it.value.height
                    it.value to 0
                }
                else -> throw IllegalArgumentException("Unknown layout ID: ${it.key}")
            }
        }

        // If no child has the MEMBER_LIST id, first throws NoSuchElementException.
        val memberListMeasurable = measurables.first { it.layoutId == OrganizationModel.MEMBER_LIST }
        // The remaining height is clamped at zero, e.g. 1920 minus 600 gives 1320, while an h
        // above 1920 gives 0.
        val memberListContentConstraints = incomingConstraints.copy(minWidth = 0, minHeight = 0, maxHeight = maxOf(0, maxHeightPx - h))
        val measuredMemberList = memberListMeasurable.measure(memberListContentConstraints) to h

        // The layout always claims the full incoming maximum width and height, whatever the
        // children measured.
        return layout(incomingConstraints.maxWidth, incomingConstraints.maxHeight) {
            measuredContentList.forEach { (placeable, y) ->
                placeable.place(0, y)
            }
            measuredMemberList.first.place(0, measuredMemberList.second)
        }
    }
}
