/*
 * Parses a semicolon-separated condition string into typed line objects. Each part is matched by
 * its whole text, ignoring case, against the names in ConditionType.ALL. The matched type's
 * ordinal then picks which line class wraps the raw part, and items keeps the parts in their
 * original order.
 */
package app.forms4

import app.config.parse.BracketedPairLine
import app.config.parse.BuildLine
import app.config.parse.ConditionType
import app.config.parse.EventLine
import app.config.parse.ExcludedLine
import app.config.parse.FallbackLine
import app.config.parse.IndustryLine
import app.config.parse.JobLine
import app.config.parse.KeyValueLine
import app.config.parse.LocationType
import app.config.parse.ModelLine
import app.config.parse.OrganizationLine
import app.config.parse.PlainLine
import app.config.parse.PlatformLine
import app.config.parse.PlatformTagLine
import app.config.parse.RoleLine
import app.config.parse.SimpleLine
import app.config.parse.UserLine
import app.config.parse.VersionLine

internal class ConditionParser(val source: String, val appDataProvider: AppDataProvider) {
    /**
     * Built once in init; holds one entry per part whose type led to a line, so it can be shorter
     * than the number of parts.
     */
    val items: ArrayList<KeyValueLine>

    init {
        val lines = ArrayList<KeyValueLine>()
        // Empty parts survive the split: "a;;b" yields three parts, the middle one empty, and an
        // empty source yields one empty part.
        val parts = source.split(";")
        for (string in parts) {
            // The first condition type whose name matches the part decides how it is parsed.
            val iterator = ConditionType.ALL.iterator()
            var constant: ConditionType? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next() as ConditionType
                if (string.equals(candidate.name, true)) {
                    constant = candidate
                    break
                }
            }
            // A part naming no known type, such as an empty one, falls back to UNKNOWN.
            if (constant == null) {
                constant = ConditionType.UNKNOWN
            }
            var line: KeyValueLine? = null
            when (constant.ordinal) {

                0 -> line = PlainLine(string)
                1 -> line = ExcludedLine(string)
                2 -> line = PlatformLine(string, ConditionType.PLATFORM)
                3 -> line = VersionLine(string, ConditionType.VERSION)
                4 -> line = BuildLine(string, ConditionType.BUILD)
                5 -> line = SimpleLine(string)
                6 -> line = ModelLine(string, ConditionType.MODEL)
                7 -> line = EventLine(string, ConditionType.EVENT)
                8 -> line = BracketedPairLine(string)
                9 -> line = UserLine(string, ConditionType.USER)
                10 -> line = RoleLine(string, ConditionType.ROLE)
                11 -> line = JobLine(string, ConditionType.JOB)
                12 -> line = PlatformTagLine(string)
                13 -> line = OrganizationLine(string, ConditionType.ORGANIZATION)
                14 -> line = IndustryLine(string, ConditionType.INDUSTRY)
                15 -> line = LocationType(string)
                16 -> line = FallbackLine(string)
            }
            // An ordinal outside 0 to 16 matches no branch, so the part is dropped rather than
            // stored as null.
            if (line != null) {
                lines.add(line)
            }
        }
        this.items = lines
    }
}
