package bytes.files

import java.io.File

/**
 * Returns the parent dir if there is one.
 */
val ParentDirectory: (baseDirectory: File) -> File? = { it.parentFile }
