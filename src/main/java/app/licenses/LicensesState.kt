/*
 * Carries the loaded libraries, null while loading, and the screen's close callback.
 */
package app.licenses

import com.mikepenz.aboutlibraries.Libs

data class LicensesState(
	val libraries: Libs?,
	val onClose: () -> Unit,
)
