/*
 * Holds a shift's start and end Date; their order is not enforced.
 */
package app.flow6

import java.util.Date

data class ShiftRange(val start: Date, val end: Date)
