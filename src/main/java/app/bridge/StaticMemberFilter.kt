package app.bridge

import javamodel.JavaMemberWrapper
import java.lang.reflect.Modifier

/** Accepts only members that are not static. */
object StaticMemberFilter : (Any?) -> Any? {
    /**
     * The result is true for instance members and false for static ones.
     */
    override fun invoke(p: Any?): Any? {
        val member = p as JavaMemberWrapper
        return !Modifier.isStatic(member.member().modifiers)
    }
}
