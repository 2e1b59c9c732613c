package calendar

/**
 * A state holder that tracks a value from a map based on a key.
 *
 * @param key The key used to retrieve the value from the map.
 * @property map The map containing key-value pairs.
 */
class MapBackedState(key: Any?, val map: Map<Any?, Any>) {
    /**
     * The key must be in the map; a missing key throws NullPointerException.
     */
    val state = n1.b0_2.z(map[key]!!)
}
