/*
 * Bundles several composable content blocks and one key predicate behind a single two-argument
 * function: kind picks the behavior, and caption0 and caption1 supply its inputs. Kinds 0 to 5 and
 * the fallback branch treat the first argument as the composer and the second as change flags.
 * Kinds 0, 1 and 5 emit a layout node themselves and then run the captured content inside it.
 * Kinds 2, 3, 4 and the fallback only forward to captured content, while kind 6 compares two keys
 * with the captured pair and returns a Boolean. Each caption must hold the type its kind casts it
 * to, or the call throws ClassCastException.
 */
package app.ui3

import androidx.compose.ui.semantics.AppendedSemanticsElement

/**
 * kind selects the branch in invoke; any value other than 0 to 6 takes the final branch.
 */
class ComposeContentLambda(val kind: Int, val caption0: Any?, val caption1: Any?) : fo.m {

    /**
     * Builds the kind 4 case. It stores scope as caption0 and content as caption1, the reverse of
     * the parameter order, and branch 4 relies on that when it casts them.
     */
    constructor(content: v1.c_2, scope: i0.x_2) : this(4, scope, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind)
        {
            0 ->
            {
                val composer = p1 as n1.u_2
                val flags = (p2 as Number).toInt()
                // Only bit 0 and whether the low two bits equal 2 reach P; for example flags 2
                // passes (0, false) and flags 3 passes (1, true). When P returns false nothing
                // below is emitted and S() runs instead.
                if (composer.P(flags and 1, (flags and 3) != 2))
                {
                    // The same f() check guards this i() call and the h() call after the content,
                    // so the two calls stay paired.
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.compose.material.BottomNavigation.<anonymous> (BottomNavigation.kt:113)")
                    }
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
                    val state = caption0 as i0.h2_2
                    // The 1.0f modifier is wrapped with the state through i0.k2_2, then c_2.b
                    // receives 0.0f and BottomNavigationDimens.height before h3.n_2 adds its last
                    // step.
                    val modifier = h3.n_2.a(
                        androidx.compose.foundation.layout.c_2.b(a2.a_2.a(fillModifier, i0.k2_2(state, 0)), 0.0f, BottomNavigationDimens.height, 1),
                        false,
                        p0.a_2(0)
                    )
                    val arrangement = i0.o_2.g
                    val content = caption1 as v1.c_2
                    val rowPolicy = i0.t1_2.a(arrangement, a2.d_2.j, composer, 6)
                    // Emits the row node: measure policy, composition locals, key hash and modifier.
                    val keyHash = n1.b0_2.t(composer)
                    val locals = composer.m()
                    val materialized = a2.a_2.c(modifier, composer)
                    val nodeFactory = z2.o_2.b
                    // d0() here and r(true) after the content bracket the node; S chooses between
                    // building it from nodeFactory with l() and calling n0().
                    composer.d0()
                    if (composer.S)
                    {
                        composer.l(nodeFactory)
                    }
                    else
                    {
                        composer.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, rowPolicy, composer)
                    n1.b0_2.F(z2.o_2.f, locals, composer)
                    val setKeyHash = z2.o_2.j
                    // u runs only when S is true or M() differs from keyHash, so an unchanged hash
                    // is not written again.
                    if (composer.S || composer.M() != keyHash)
                    {
                        x3.i_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composer)
                    // The content runs after every setter above and before r(true), so whatever it
                    // emits lands inside this row.
                    content.invoke(i0.x1_2.a, composer, 6)
                    composer.r(true)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                else
                {
                    composer.S()
                }
                return Unit
            }
            1 ->
            {
                val composer = p1 as n1.u_2
                val flags = (p2 as Number).toInt()
                if (composer.P(flags and 1, (flags and 3) != 2))
                {
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.compose.material.Button.<anonymous>.<anonymous>.<anonymous> (Button.kt:122)")
                    }
                    val minWidth = ButtonDimens.minWidth
                    val minHeight = ButtonDimens.minHeight
                    // The ButtonDimens minimum size is applied first, then caption0, which must be
                    // an i0.l1_2, through a_2.k.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.a(a2.p_2.a, minWidth, minHeight),
                        caption0 as i0.l1_2
                    )
                    val arrangement = i0.o_2.e
                    val content = caption1 as fo.n_2
                    // Flag 54 differs from the 6 used in kind 0; the node steps that follow match
                    // kind 0 step for step.
                    val rowPolicy = i0.t1_2.a(arrangement, a2.d_2.k, composer, 54)
                    val keyHash = n1.b0_2.t(composer)
                    val locals = composer.m()
                    val materialized = a2.a_2.c(modifier, composer)
                    val nodeFactory = z2.o_2.b
                    composer.d0()
                    if (composer.S)
                    {
                        composer.l(nodeFactory)
                    }
                    else
                    {
                        composer.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, rowPolicy, composer)
                    n1.b0_2.F(z2.o_2.f, locals, composer)
                    val setKeyHash = z2.o_2.j
                    if (composer.S || composer.M() != keyHash)
                    {
                        x3.i_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composer)
                    content.invoke(i0.x1_2.a, composer, 6)
                    composer.r(true)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                else
                {
                    composer.S()
                }
                return Unit
            }
            2 ->
            {
                // Passes the padding held by caption1 to the caption0 content with flags 0; this
                // kind emits no node of its own.
                val composer = p1 as n1.u_2
                val flags = (p2 as Number).toInt()
                if (composer.P(flags and 1, (flags and 3) != 2))
                {
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.compose.material.Scaffold.<anonymous>.<anonymous>.<anonymous> (Scaffold.kt:216)")
                    }
                    (caption0 as fo.n_2).invoke((caption1 as ScaffoldPaddingHolder).padding, composer, 0)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                else
                {
                    composer.S()
                }
                return Unit
            }
            3 ->
            {
                val composer = p1 as n1.u_2
                val flags = (p2 as Number).toInt()
                val entry = caption0 as x6.t_2
                if (composer.P(flags and 1, (flags and 3) != 2))
                {
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.compose.material.navigation.SheetContentHost.<anonymous> (SheetContentHost.kt:69)")
                    }
                    // entry.d must be a g1.b_2, or the cast throws; its j content receives
                    // caption1 and the entry itself.
                    val destination = entry.d
                    (destination as g1.b_2).j.a(caption1 as i0.b0_2, entry, composer, 0)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                else
                {
                    composer.S()
                }
                return Unit
            }
            4 ->
            {
                // Runs caption1 with caption0 as its first argument, the pairing set up by the
                // secondary constructor.
                val composer = p1 as n1.u_2
                val flags = (p2 as Number).toInt()
                if (composer.P(flags and 1, (flags and 3) != 2))
                {
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:65)")
                    }
                    (caption1 as v1.c_2).invoke(caption0 as i0.x_2, composer, 0)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                else
                {
                    composer.S()
                }
                return Unit
            }
            5 ->
            {
                val composer = p1 as n1.u_2
                val flags = (p2 as Number).toInt()
                val label = caption0 as String
                if (composer.P(flags and 1, (flags and 3) != 2))
                {
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.compose.material3.internal.TooltipPopup.<anonymous> (BasicTooltip.kt:186)")
                    }
                    // The semantics block is rebuilt only when g(label) reports a change or M()
                    // yields the n1.o_2.d object. Otherwise the value from M() is reused, and k0
                    // stores any newly built one.
                    val changed = composer.g(label)
                    var cached = composer.M()
                    if (changed || cached === n1.o_2.d)
                    {
                        cached = k1.d_2(label, 0)
                        composer.k0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semantics = cached as (Any?) -> Unit
                    // This element is the only modifier the box gets; false is passed as its first
                    // argument.
                    val element = AppendedSemanticsElement(false, semantics)
                    val content = caption1 as v1.c_2
                    // Box policy from the a2.d_2.a alignment with false; the node steps below then
                    // mirror kind 0.
                    val boxPolicy = i0.s_2.d(a2.d_2.a, false)
                    val keyHash = n1.b0_2.t(composer)
                    val locals = composer.m()
                    val materialized = a2.a_2.c(element, composer)
                    val nodeFactory = z2.o_2.b
                    composer.d0()
                    if (composer.S)
                    {
                        composer.l(nodeFactory)
                    }
                    else
                    {
                        composer.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, boxPolicy, composer)
                    n1.b0_2.F(z2.o_2.f, locals, composer)
                    val setKeyHash = z2.o_2.j
                    if (composer.S || composer.M() != keyHash)
                    {
                        x3.i_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composer)
                    // Unlike kinds 0 and 1, the content gets no scope argument, only the composer
                    // and 0.
                    content.invoke(composer, 0)
                    composer.r(true)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                else
                {
                    composer.S()
                }
                return Unit
            }
            6 ->
            {
                // Returns true only when p1 equals caption0 and p2 equals caption1. A null p1 or
                // p2 yields false, while a null caption throws at these non-null casts.
                val first = caption0 as vo.b_2
                val second = caption1 as vo.b_2
                val key = p1 as vo.k_2?
                val otherKey = p2 as vo.k_2?
                return (key as Any?) == first && (otherKey as Any?) == second
            }
            else ->
            {
                // The skip test differs from the other kinds: it skips only when the low two bits
                // equal 2 and B() returns true. p1 must be both an n1.p_2 and an n1.u_2.
                val composer = p1 as n1.p_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as n1.u_2).B())
                {
                    (composer as n1.u_2).S()
                }
                else
                {
                    if (n1.v_2.f())
                    {
                        n1.v_2.i("androidx.navigation.compose.LocalOwnersProvider.<anonymous> (NavBackStackEntryProvider.kt:55)")
                    }
                    // Hands caption0 and caption1 to qi.c_2.g with flags 0.
                    qi.c_2.g(caption0 as w1.d_2, caption1 as v1.c_2, composer, 0)
                    if (n1.v_2.f())
                    {
                        n1.v_2.h()
                    }
                }
                return Unit
            }
        }
    }
}
