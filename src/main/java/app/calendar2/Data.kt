/*
 * Bundles a load status with the preview's screenshots and their index lookup.
 */
package app.calendar2

import app.reports2.DataStatus

data class Data(
    val status: DataStatus,
    val screenshots: ar.b_2,
    val index: ar.f_2,
)
