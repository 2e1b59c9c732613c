/*
 * Wraps one of five deferred computations in a single zero-argument function. The branch is chosen
 * by `kind`, and `owner` and `arg` are cast to whatever that branch needs. Kind 0 passes an
 * OrganizationModel to a one-argument handler and returns Unit. Kinds 1 and 2 compute values from
 * their inputs, and kind 3 formats an '@'-prefixed annotation string. Any other kind builds a type
 * from `arg`.
 */
package app.jobs.list

import java.util.Collections

class DeferredResolver2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Nothing checks the types before casting, so a `kind` paired with the wrong kind of
        // `owner` or `arg` fails with ClassCastException inside its branch.
        when (kind) {
            0 -> {
                val handler = owner as (Any?) -> Any?
                handler.invoke(arg as OrganizationModel)
                return Unit
            }
            1 -> {
                val context = owner as b7.o_2
                val annotations = arg as wo.h_2
                return (context.a as hp.a_2).q.b((context.c as Lazy<*>).value as ep.b0_2, annotations)
            }
            2 -> {
                val descriptor = owner as po.c0_2
                val source = arg as po.g0_2
                val parameters: Iterable<*> = descriptor.a().j()
                val result = ArrayList<Any?>(rn.s_2.U(parameters, 10))
                // Each element of the parameter list adds one entry to `result`, so the returned
                // list keeps the same order as the parameters.
                for (parameter in parameters as Iterable<vo.y0_2>) {
                    po.j1_2.g
                    result.add(po.j1_2(source, parameter))
                }
                return result
            }
            3 -> {
                val annotationClass = owner as Class<*>
                val values = arg as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                rn.r_2.r0(values.entries as Iterable<*>, builder, ", ", "(", ")", qo.e_2.c, 48)
                return builder.toString()
            }
            else -> {
                val attributes = lq.i0_2.f
                val typeConstructor = (arg as yo.h_2).m()
                val arguments = Collections.EMPTY_LIST
                val scopeFactory = ep.c0_2(this, 18)
                val storage = kq.n_2.e
                return lq.c_2.u(eq.l_2(storage, scopeFactory), arguments, attributes, typeConstructor, false)
            }
        }
    }

    /**
     * This constructor fixes `kind` at 4, which matches no explicit case, so these instances
     * always take the final branch.
     */
    constructor(arg: yo.h_2, owner: up.e_2) : this(4, owner, arg)
}
