/*
 * Holds an optional day and time label next to a required Date.
 */
package app.ui

import java.util.Date

data class DayTime(val day: String?, val time: String?, val date: Date)
