package apollo.support

/**
 * Holds merged JSON data. Partial JSON maps are merged with [merge]: nested objects are merged
 * recursively, any other value overwrites the one in the destination.
 */
class DeferredJsonMerger {
  var enabled = true

  val values = LinkedHashMap<String, Any?>()
  /**
   * Same map instance as values, not a copy, so writes through either name show in both.
   */
  val mergedValues: LinkedHashMap<String, Any?> = values

  val keys = LinkedHashSet<String>()
  /**
   * Same set instance as keys, not a copy.
   */
  val mergedKeys: LinkedHashSet<String> = keys

  var pending = false

  companion object {
    @JvmStatic
    fun merge(rawDestination: MutableMap<String, Any?>, rawSource: Map<String, Any?>) {
      for ((key, value) in rawSource) {
        when {
          // For example, merging {"a":{"b":1}} with {"a":{"c":2}} gives {"a":{"b":1,"c":2}}.
          rawDestination.containsKey(key)
            && rawDestination[key] is MutableMap<*, *> -> {
            // Both data are objects, merge them together
            @Suppress("UNCHECKED_CAST")
            val destinationChild = rawDestination[key] as MutableMap<String, Any?>
            // A null or non-map source value here throws IllegalStateException.
            @Suppress("UNCHECKED_CAST")
            val sourceChild = checkNotNull(value as? Map<String, Any?>) {
              "'$key' is an object in destination but not in map"
            }
            merge(destinationChild, sourceChild)
          }
          else -> {
            // Overwrite destination with source
            rawDestination[key] = value
          }
        }
      }
    }
  }
}
