/*
 * Pulls the bracketed key and the value out of a line, so "db[host]=x" gives ("host", "x"); text
 * after a second "=" is dropped.
 */
package app.config.parse

class BracketedPairLine(source: String): KeyValueLine(source) {

    // Turns "name[key]=value" into (key, value); missing parts become ""
    fun toPair(): Pair<String, String> {
        val parts = source.split('=')
        val key = parts.getOrNull(0)
        val value = parts.getOrNull(1)
        return Pair(
            key?.let {
                val open = it.indexOf("[")
                val close = it.indexOf("]")
                // A missing "[" or a "]" before it gives an empty key.
                if (open < 0 || close < open) "" else it.substring(open + 1, close)
            } ?: "",
            value ?: ""
        )
    }

}
