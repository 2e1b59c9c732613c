/*
 * Holds colors as an immutable list by delegating every list call to a persistent list. The public
 * constructor always builds a two-item list from two Long colors, and startColor and endColor read
 * items 0 and 1 once, at construction.
 */
package app.theme

import app.collections.immutable.ImmutableList
import app.collections.persistent.PersistentList
import app.collections.persistent.PersistentVector
import app.color.AvatarColors

internal data class Gradient private constructor(
    val colors: PersistentList<AvatarColors>
) : ImmutableList<AvatarColors> by colors {

    @Suppress("UNCHECKED_CAST")
    constructor(startColor: Long, endColor: Long) : this(
        (PersistentVector.EMPTY as PersistentList<AvatarColors>).addAll(
            arrayOf(AvatarColors(startColor), AvatarColors(endColor)).asList()
        )
    )

    val startColor = get(0).value
    val endColor = get(1).value
}
