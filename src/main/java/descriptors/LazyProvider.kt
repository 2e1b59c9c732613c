/*
 * Lets one class serve as the fo.a_2 provider for several delegated properties. The creator picks
 * a branch by kind and passes the two objects that branch casts and reads; for example,
 * LazyAnnotationDescriptor passes kind 0, its context and itself. Every branch casts receiver and
 * argument to fixed types, so a mismatched pair fails with ClassCastException only when invoke
 * runs.
 */
package descriptors

import app.lambdas.g3_2
import app.dispatch.o_2
import bp.b0_2
import jq.s_2
import app.types.abbreviation.z0_2
import n1.f1_2
import descriptors2.f0_2
import yo.o0_2
import yo.u_2

/**
 * Deferred computations handed to lazy storage values; [kind] selects which one [invoke] runs.
 */
class LazyProvider(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : fo.a_2<Any?> {
    /**
     * Kinds 0 to 5 each have their own branch. Every other value, negative ones included, runs the
     * type-alias constructor branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val c = receiver as o_2
            val descriptor = argument as LazyAnnotationDescriptor
            (c.a as hp.a_2).o.e().j(descriptor.fqName).h()
        }
        1 -> {
            val holder = receiver as hp.d_2
            ip.n_2(holder.a, argument as b0_2)
        }
        2 -> {
            val descriptor = receiver as jq.i_2
            rn.r_2.Y0(descriptor.A.a.e.h(descriptor.K, argument as pp.a0_2))
        }
        3 -> {
            val converter = receiver as x3.c_2
            // A null stored value makes this branch return null without calling the converter's Q.
            val value = (argument as f1_2).value as Int?
            if (value != null) x3.f_2(converter.Q(value)) else null
        }
        4 -> {
            val builtIns = receiver as uo.j_2
            uo.o_2(
                builtIns.l(),
                argument as kq.n_2,
                gd.i_2(builtIns, 13)
            )
        }
        // The new hp.a_2 receives field values read from the current components. The result keeps
        // the class descriptor's f_4() and p and takes the vo.e_2 argument.
        5 -> {
            val classDescriptor = receiver as ip.i_2
            val context = classDescriptor.v
            val components = context.a as hp.a_2

            // Copy of the context with a fresh components instance.
            ip.i_2(
                o_2(
                    hp.a_2(
                        components.a, components.b, components.c,
                        components.d, components.e, components.f, components.h,
                        components.i, components.j, components.k, components.l,
                        components.m, components.n, components.o, components.p,
                        components.q, components.r, components.s, components.t,
                        components.u, components.v, components.w
                    ),
                    context.b as hp.g_2,
                    context.c as qn.l_2
                ),
                classDescriptor.f_4(),
                classDescriptor.p,
                argument as vo.e_2
            )
        }
        else -> {
            val typeAliasConstructor = receiver as o0_2
            val underlyingConstructor = argument as yo.i_2
            val underlying = underlyingConstructor as u_2
            // The constructor is created before the substitutor check, so it is discarded whenever
            // that check yields null.
            val constructor = o0_2(
                typeAliasConstructor.S,
                typeAliasConstructor.T,
                underlyingConstructor,
                typeAliasConstructor,
                (underlyingConstructor as g3_2).annotations,
                underlying.kind,
                (typeAliasConstructor.T as yo.n_2).source
            )
            val typeAlias = typeAliasConstructor.T
            val typeAliasDescriptor = typeAlias as s_2
            val substitutor =
                if (typeAliasDescriptor.F0() == null) null else z0_2.d(typeAliasDescriptor.G0())
            // Example: when typeAliasDescriptor.F0() returns null, substitutor stays null and
            // invoke returns null instead of a constructor.
            if (substitutor == null) {
                null
            } else {
                // The dispatch receiver is substituted only when underlying.v is present. Context
                // receivers are each substituted, keeping their original order.
                val dispatchReceiver = underlying.v?.b(substitutor)
                val contextReceivers = underlying.Z().map { it.b(substitutor) }
                val typeAliasDeclaration = typeAlias as yo.e_2
                // Passes f0_2.FINAL and typeAliasConstructor.o, which must be non-null or the !!
                // throws.
                constructor.K0(
                    null,
                    dispatchReceiver,
                    contextReceivers,
                    typeAliasDeclaration.j(),
                    typeAliasConstructor.I(),
                    typeAliasConstructor.o!!,
                    f0_2.FINAL,
                    typeAliasDeclaration.j
                )
                constructor
            }
        }
    }
}
