/*
 * Pairs the all-day items with the timed grid items for one view.
 */
package schedule.view

data class GridEvents(
    val allDayItems: ar.b_2,
    val gridItems: ar.f_2
)
