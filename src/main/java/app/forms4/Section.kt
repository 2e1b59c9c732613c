/*
 * Turns a form item's description into condition lines, one ConditionParser per newline-separated
 * line, and flags sections whose description is exactly "always".
 */
package app.forms4

import com.google.api.services.forms.v1.model.Item

internal class Section(val header: Item, val appDataProvider: AppDataProvider) {
    val lines: List<ConditionParser>
    val notes: ArrayList<NoteLine> = ArrayList()
    val alwaysVisible: Boolean

    init {
        var list: List<ConditionParser> = emptyList()

        // A null description leaves lines empty and alwaysVisible false.
        var description = header.getDescription()
        if (description != null) {
            var split: List<String> = description.split("\n")
            val lines = ArrayList<ConditionParser>(split.size)
            for (str in split) {
                lines.add(ConditionParser(str, appDataProvider))
            }
            list = lines
        }
        this.lines = list
        // The match is exact and case-sensitive, so "Always" or a description with extra text
        // leaves the flag false.
        this.alwaysVisible = header.getDescription() == "always"
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Equality and hashCode use only header and appDataProvider; the parsed lines, notes
            // and flag are ignored.
            return other is Section && header == other.header && appDataProvider == other.appDataProvider
        }
        return true
    }

    override fun hashCode(): Int {
        return (header.hashCode() * 31) + appDataProvider.hashCode()
    }

    override fun toString(): String {
        return "Section(header=$header, appDataProvider=$appDataProvider)"
    }
}
