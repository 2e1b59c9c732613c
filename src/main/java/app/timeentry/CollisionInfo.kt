/*
 * Copies a Collision's title, subtitle, allowed and immutable values into read-only properties.
 */
package app.timeentry

import com.obleza.norsarix.core.Collision

class CollisionInfo(source: Collision) {
    val title: String = source.title
    val subtitle: String = source.subtitle
    val allowed: Boolean = source.allowed
    val immutable: Boolean = source.immutable
}
