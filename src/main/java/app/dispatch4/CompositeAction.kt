/*
 * Bundles a receiver and an argument with an integer kind so that one of five behaviours can be
 * passed around as a no-argument function. invoke casts both values to what the chosen branch
 * expects, so a kind that does not match its values fails with ClassCastException only when
 * invoked. The three-argument constructor accepts any kind, and the two-argument one always sets
 * kind to 4.
 */
package app.dispatch4

class CompositeAction : () -> Any? {
    val kind: Int
    val receiver: Any?
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0 to 3 takes the else branch, including the 4 set by the second
        // constructor.
        when (kind) {
            0 -> {
                (receiver as (RowItem) -> Any?).invoke(argument as RowItem)
                return Unit
            }
            1 -> {
                val context = receiver as b7.o_2
                val packageFragment = argument as ip.s_2
                val finder = (context.a as hp.a_2).b
                val packageFqName = packageFragment.o.i
                return null
            }
            2 -> {
                val scope = receiver as jq.n_2
                val other = argument as jq.o_2
                return q9.a_2.j(scope.b.keys, other.p() as Iterable<*>)
            }
            3 -> {
                val storage = receiver as uo.g_2
                val storageManager = argument as kq.n_2
                val module = storage.a
                val classDescriptor = yo.k_2(
                    storage.b.invoke(module) as vo.k_2, uo.g_2.g, vo.f0_2.ABSTRACT, vo.f_2.INTERFACE,
                    qn.t_2.G(module.g.e()), storageManager
                )
                classDescriptor.q0(uo.a_2(storageManager, classDescriptor), rn.z_2.c, null)
                return classDescriptor
            }
            else -> {
                val result = uq.g_2()
                // Each member of the argument's g() collection is passed through b_4 with the
                // receiver, and the results are added in iteration order.
                for (member in (argument as yo.u_2).g() as Collection<vo.a0_2>) {
                    result.add(member.b_4(receiver as lq.z0_2))
                }
                return result
            }
        }
    }

    constructor(argument: yo.u_2, receiver: lq.z0_2) {
        kind = 4
        this.argument = argument
        this.receiver = receiver
    }
}
