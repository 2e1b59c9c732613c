/*
 * Photo source whose path pickFromSource passes to takePhoto for a camera capture.
 */
package app.sourcepicker

class CameraSource(
    val path: String
) : PhotoSource
