/*
 * Chooses one of five behaviours by kind when invoked with no arguments, casting source and extra
 * to the types each branch needs. Kinds 0 and 3 pass extra to a callback and return Unit. Kinds 1
 * and 2 return a value computed from both inputs. Any other kind reads a singleton instance by
 * reflection.
 */
package app.dispatch4

import app.draratia.i0_2
import java.lang.reflect.Field
import app.timesheets.CallbackHolder
import reflect.mapping.g0_2
import pp.a1_2
import app.reports2.CallbackValue

class LazyInstanceGetter(val kind: Int, val source: Any?, val extra: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val unit = Unit
        val arg = extra
        val src = source

        when (kind) {
            0 -> {
                (src as (RowItem) -> Any?).invoke(arg as RowItem)
                return unit
            }
            1 -> {
                val context = src as b7.o_2
                val annotations = (arg as vo.g_2).annotations
                return (context.a as hp.a_2).q.b((context.c as qn.l_2).value as ep.b0_2, annotations)
            }
            2 -> {
                val resolver = src as i0_2
                val descriptor = arg as a1_2
                val components = resolver.a
                return components.a.e.b(descriptor, components.b)
            }
            3 -> {
                (src as CallbackHolder).callback.invoke(arg as CallbackValue)
                return unit
            }
            else -> {
                val kClass = src as po.c0_2
                val jClass = (arg as g0_2).d
                val classDescriptor = kClass.a()
                val classKind = classDescriptor.kind
                val objectKind = vo.f_2.OBJECT
                var instance: Any? = null
                // The method returns null for any descriptor kind other than vo.f_2.OBJECT.
                if (classKind == objectKind) {
                    val declaredField: Field
                    if (classDescriptor.n()) {
                        so.d_2.a
                        // The enclosing class's field named after the descriptor is used only when
                        // n() is true and qi.c_2.n is false. In every other case, the class's own
                        // INSTANCE field is used.
                        declaredField = if (!qi.c_2.n(classDescriptor)) {
                            // Companion objects are stored as a field of the enclosing class
                            jClass.enclosingClass.getDeclaredField(classDescriptor.name.b())
                        } else {
                            jClass.getDeclaredField("INSTANCE")
                        }
                    } else {
                        declaredField = jClass.getDeclaredField("INSTANCE")
                    }
                    // get(null) reads a static field. The cast to Any throws if that field holds
                    // null, and a missing field throws NoSuchFieldException from getDeclaredField.
                    instance = declaredField.get(null) as Any
                }
                return instance
            }
        }
    }
}
