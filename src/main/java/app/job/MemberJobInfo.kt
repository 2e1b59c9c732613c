/*
 * Ties a member job object to a numeric id and a title, and compares, hashes and prints by all
 * three fields.
 */
package app.job

import com.obleza.norsarix.core.MemberJob

class MemberJobInfo(val job: MemberJob, val id: Long, val title: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberJobInfo) return false

        if (job != other.job) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = job.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        // The job field is printed under the label coreObj, and the class under the label
        // MemberJob.
        return "MemberJob(coreObj=$job, id=$id, title=$title)"
    }
}
