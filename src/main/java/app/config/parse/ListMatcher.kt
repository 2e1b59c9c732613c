/*
 * Reports whether any given value equals an untrimmed entry of the bracketed comma list after "=";
 * for "k=[a, b]" the entries are "a" and " b", and an empty input gives false.
 */
package app.config.parse

abstract class ListMatcher(
    source: String
) : KeyValueLine(source) {

    fun containsValue(value: List<String>): Boolean {
        for (v in value) {
            val tEntries = source.split('=')
                .getOrNull(1)
                ?.removePrefix("[")
                ?.removeSuffix("]")
                ?.split(',')
                ?: emptyList()
            if (tEntries.contains(v)) {
                return true
            }
        }
        return false
    }

}
