/*
 * Holds a job status as display text, an avatar color and a job type. Equality, hashing and
 * printing each use all three fields, so instances with equal fields behave as one value in sets
 * and maps.
 */
package app.job

import graphics.AvatarColors

class JobStatus2(val formatted: String, val color: AvatarColors, val type: JobType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobStatus2) return false

        if (formatted != other.formatted) return false
        if (color != other.color) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formatted.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is JobStatus, not the class name, so log text will not match a search
        // for JobStatus2.
        return "JobStatus(formatted=$formatted, color=$color, type=$type)"
    }
}
