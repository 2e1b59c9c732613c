/*
 * Holds the preview image URL, possibly null, with a back callback.
 */
package app.imagepreview

internal data class DataState(
    val url: String?,
    val onBack: () -> Unit,
)
