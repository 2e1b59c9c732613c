package app.resourcecache

import app.vector.ImageVector

/**
 * Pairs a cached image vector with the configuration flags stored for it.
 */
internal data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
