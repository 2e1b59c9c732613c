/*
 * Packs five zero-argument callbacks into one Function0 class: the constructor's branch picks the
 * body, and p1 and p2 carry its captured values, which are cast back to the expected types when
 * invoke runs. Branches 0 and 1 forward p2 to a click handler or callback held in p1 and return
 * Unit. Branch 3 looks up exactly one member of a container by name and JVM signature. Any branch
 * value other than 0 to 3 runs the last body.
 */
package app.compose.lambda

import app.events.ShowEvent
import app.permission.PermissionEntry

class DescriptorSupplier(
    private val branch: Int,
    private val p1: Any?,
    private val p2: Any?
) : Function0<Any?> {
    override fun invoke(): Any? = when (branch) {
        0 -> {
            (this.p1 as PermissionsScreenState).onItemClick.invoke(this.p2 as PermissionEntry)
            Unit
        }
        1 -> {
            (this.p1 as (Any?) -> Any?).invoke(this.p2 as ShowEvent)
            Unit
        }
        2 -> {
            val resolverContext = this.p1 as b7.o_2
            // This cast and the one on partsProvider keep no result; they only throw
            // ClassCastException if the captured values have other types, before the call below
            // runs.
            this.p2 as ip.m
            val partsProvider = (resolverContext.a as hp.a_2).x
            partsProvider as cq.a_2
            rn.r_2.c1(ArrayList<Any?>())
        }
        3 -> {
            val function = this.p1 as po.m0_2
            val name = this.p2 as String
            val container = function.o
            val signature = function.p
            val members: Iterable<*>
            val matches = ArrayList<Any?>()
            // Constructors are matched by comparing each one's computed signature string with the
            // wanted one; other names fetch the members by name first and compare their signatures
            // afterwards.
            if (name == "<init>") {
                members = rn.r_2.Y0(container.h() as Iterable<*>)
                for (member in members) {
                    val constructor = member as vo.j_2
                    // Constructors of inline classes carry the class type in place of the void return.
                    val memberSignature = if (constructor.p() && xp.g_2.d(constructor.f())) {
                        val mapped = po.t1_2.c(constructor).n()
                        // A mapped signature that fails either check aborts the whole lookup with
                        // IllegalArgumentException naming the constructor and the mapped string.
                        if (!xq.v_2.Q(mapped, "constructor-impl", false) || !xq.v_2.H(mapped, ")V", false)) {
                            throw IllegalArgumentException("Invalid signature of $constructor: $mapped")
                        }
                        val withoutReturnType = xq.o_2.n0(mapped, "V")
                        val classId = bq.f_2.f(constructor.f())!!
                        withoutReturnType + tp.b_2.b(classId.b())
                    } else {
                        po.t1_2.c(constructor).n()
                    }
                    if (memberSignature == signature) {
                        matches.add(member)
                    }
                }
            } else {
                members = container.j(up.e_2.e(name)) as Iterable<*>
                for (member in members) {
                    if (po.t1_2.c(member as vo.a0_2).n() == signature) {
                        matches.add(member)
                    }
                }
            }
            // Exactly one match is required: zero matches and several matches both throw, listing
            // every member that was scanned, or "no members found" when there were none.
            if (matches.size != 1) {
                val allMembers = rn.r_2.s0(members, "\n", null, null, po.f_2.f, 30)
                throw po.l1_2(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        (if (allMembers.length == 0) " no members found" else "\n$allMembers")
                )
            }
            rn.r_2.L0(matches) as vo.a0_2
        }
        else -> {
            val container: po.l0_2 = this.p1 as po.v0_2
            val scope = (this.p2 as po.t0_2).d.invoke()
            container.l(scope as eq.p_2, po.j0_2.DECLARED)
        }
    }
}
