/*
 * Holds a kind with an optional version, metadata arrays, a label and flags. Its text form shows
 * only the kind and the version.
 */
package app.protocol

import app.version.Version

class VersionedKind(
    val kind: AndroidApiCompat,
    val version: Version?,
    val tags: Array<String>?,
    val aliases: Array<String>?,
    val features: Array<String>?,
    val label: String?,
    val flags: Int,
) {

    override fun toString(): String {
        return "$kind version=$version"
    }
}
