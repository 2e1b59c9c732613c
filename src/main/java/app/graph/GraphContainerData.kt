/*
 * Holds a day time graph with its target plus optional activity data and details, compared by
 * value.
 */
package app.graph

import activity3.ActivityViewData
import activity3.DayTimeGraphData

data class GraphContainerData(
    val graphData: DayTimeGraphData,
    val target: Site2,
    val activityData: ActivityViewData?,
    val details: GraphDetails?,
)
