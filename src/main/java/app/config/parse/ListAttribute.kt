/*
 * Reads the text after the first "=" as a bracketed comma list of trimmed, non-empty values, so "k
 * = [a, ,b]" gives [a, b]; with no "=" the list is empty.
 */
package app.config.parse

abstract class ListAttribute(
    source  : String,
    pattern : Unit
) : KeyValueLine(source) {

    val values : List<String>

    init {
        val tPattern = source.takeIf       { it.contains('=') }
            ?.substringAfter('=', source)?.trim()
        values       = if (tPattern == null) emptyList()
                       else tPattern
                          .removeSurrounding("[", "]")
                          .split(',').map { it.trim() }
                          .filter         { it.isNotEmpty() }
    }

}
