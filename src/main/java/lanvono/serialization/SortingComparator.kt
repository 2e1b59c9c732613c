/*
 * Orders Library items by lowercase name when kind is 0; otherwise it orders TabData items by a
 * key of Int.MAX_VALUE for Tracker tabs and 0 for all the rest.
 */
package lanvono.serialization

import app.about.Library
import app.compose.util2.compareNullable
import app.navbar.TabData
import app.navbar.TabType
import java.util.Comparator

class SortingComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            // Elements of the wrong type throw ClassCastException.
            0 -> compareNullable(
                (o1 as Library).name.lowercase(),
                (o2 as Library).name.lowercase()
            )
            else -> compareNullable(if ((o1 as TabData).type == TabType.Tracker) Int.MAX_VALUE else 0, if ((o2 as TabData).type == TabType.Tracker) Int.MAX_VALUE else 0)
        }
    }
}
