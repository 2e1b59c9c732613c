/*
 * Pairs a location type with a name and gives it value equality over both fields. For example,
 * hashCode works out as (type hash × 31 + name hash) × 31, so equal pairs always hash alike.
 */
package app.map.ui

class LocationName(val type: LocationType, val name: String) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is LocationName) {
                return false
            }
            if (type != other.type) {
                return false
            }
            return name == other.name
        }
        return true
    }

    override fun hashCode(): Int {
        val i = type.hashCode() * 31
        return (i + name.hashCode()) * 31
    }

    override fun toString(): String {
        return "LocationName(type=$type, name=$name, date=null)"
    }
}
