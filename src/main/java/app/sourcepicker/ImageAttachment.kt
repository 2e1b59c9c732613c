/*
 * An attached image file with a loading flag; resetLoading returns a copy with the flag cleared
 * and path and file kept.
 */
package app.sourcepicker

import java.io.File

data class ImageAttachment(
    val loading: Boolean,
    val path: String,
    val file: File
) {
    fun resetLoading(): ImageAttachment {
        return ImageAttachment(
            path = path,
            loading = false,
            file = file
        )
    }
}
