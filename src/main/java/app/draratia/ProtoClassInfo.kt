/*
 * Wraps a class proto with values decoded once at construction: the inner flag and the kind from
 * its flags, and the class name from its fqName; the class id comes from that name.
 */
package app.draratia

import androidx.fragment.app.r0_2
import descriptors.ContainerSource

class ProtoClassInfo(
    val classProto: ClassProto,
    nameResolver: NameResolver,
    sourceElement: r0_2?,
    containerSource: ContainerSource?,
    val outerClass: ProtoClassInfo?
) : WorkRequestBase(nameResolver, sourceElement, containerSource) {
    val isInner: Boolean = DecodeFlags.IS_INNER.get(classProto.flags)
    val className: ClassName =
        io.sentry.config.b_2.t(nameResolver, classProto.fqName)
    /**
     * A null decode of the kind bits falls back to CLASS.
     */
    val classKind: ClassKind =
        DecodeFlags.CLASS_KIND.get(classProto.flags) ?: ClassKind.CLASS


    override fun getClassId(): FqName = className.getClassId()
}
