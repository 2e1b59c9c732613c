/*
 * Acts as a reflective property reference that reads a report member's name, through one shared
 * instance.
 */
package map

import app.reports2.ReportMember
import kotlin.jvm.internal.PropertyReference1Impl

internal class NamePropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Casts the receiver, so any non-ReportMember throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReportMember).name
    }

    companion object {
        val instance =
            NamePropertyReference(ReportMember::class.java, "name", "getName()Ljava/lang/String;", 0)
    }
}
