/*
 * A base for name-acceptance checks that carry a label. Subclasses decide acceptance, and the text
 * form always comes from the label.
 */
package descriptors2

import fq.Name
import accountconfirm2.Label

abstract class DelegatingScope(
    val delegate: Label
) {
    abstract fun accept(name: Name, details: Details, location: LocationType): Boolean

    final override fun toString() = delegate.asText()
}
