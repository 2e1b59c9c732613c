/*
 * Bundles many unrelated two-argument callbacks into one fo.m implementation, where the kind fixed
 * at construction selects the branch that invoke runs. Each branch casts p1 and p2 to its own
 * types, so an instance must only be called with the arguments its kind expects; any other
 * argument types throw ClassCastException. The composable branches share one shape: they test the
 * changed flags, emit content between trace calls, and otherwise call composer.S(). Other branches
 * compare list items, pack values through qn.t_2, assign fields, or rebuild a saved map. Any kind
 * not listed, including negatives, falls through to returning a RowItem's data id.
 */
package app.ui

import app.diff.ItemDiff
import app.entries.ListEntry
import app.model.ListItem
import app.provider.ValueProvider
import app.rows.RowItem
import app.theme.ThemeColors
import app.theme.ThemeLocals
import com.obleza.Norsarix.R
import app.ui3.ka_2
import app.ui3.s4_2

internal class ComposableLambda(

    private val kind: Int,

) : fo.m {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Branches that compute no value return this shared object.
        val unit = qn.n0_2.a
        when (kind) {
            0 -> {
                ScreenContent.render(p1 as n1.p_2, n1.b0_2.J(1))
                return unit
            }
            1 -> {
                val changed = p2 as Int
                val composer = p1 as n1.u_2
                // The expression (changed and 3) != 2 is false only when the low two bits equal 2.
                // For example, changed = 6 (binary 110) gives false and changed = 7 gives true.
                // Bit 0 is passed separately as the first argument. Kinds 14, 19 and 20 repeat
                // this same test.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.utils.ComposableSingletons\$AlertDialogKt.lambda\$2120481958.<anonymous> (AlertDialog.kt:238)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Colors come from the composer through ThemeLocals.colors, and only iconTint
                    // is used, as the tint of the ic_x image.
                    val colors = composer.k(ThemeLocals.colors) as ThemeColors
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val tint = colors.iconTint
                    s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_x, composer, 0), "thumbnail_x", null, tint, composer, 48, 4)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                return unit
            }
            2 ->
                return (p2 as d1.n3_2).a.g.getValue() as d1.o3_2
            3 ->
                return (p1 as x2.n0_2).n(p2 as Int)
            4 -> return unit
            5 -> {
                // The only input to the result is the runtime class of entry.content, not any of
                // its field values.
                val entry = p2 as ListEntry
                val contentClass = entry.content.javaClass
                return kotlin.jvm.internal.j0_2.a.b(contentClass).f()
            }
            6 -> {
                (p1 as e6.i_2).c = p2 as w5.l_2
                return unit
            }
            7 -> {
                // The Long is split into two 32-bit halves: the upper half becomes the first Int
                // and the lower half the second. For 0x0000000500000003 the two Ints are 5 and 3.
                // A half with its top bit set converts to a negative Int.
                val packedValue = (p2 as k3.n0_2).a
                return qn.t_2.m((packedValue shr 32).toInt(), (packedValue and 0xFFFFFFFFL).toInt())
            }
            8 -> {
                val style = p2 as v3.i_2
                val floatValue = style.a
                val first = v3.f_2(floatValue)
                val intValue = style.b
                return qn.t_2.m(first, v3.h_2(intValue), v3.g_2())
            }
            9 -> return (p2 as k3.p0_2).a
            10 -> {
                // Each of the four fields a, b, c and d goes through k3.d0_2.a with the same saver
                // and scope, in that order.
                val scope = p1 as w1.n_2
                val value = p2 as k3.m0_2
                val first = value.a
                val saver = k3.d0_2.i
                return qn.t_2.m(
                    k3.d0_2.a(first, saver, scope),
                    k3.d0_2.a(value.b, saver, scope),
                    k3.d0_2.a(value.c, saver, scope),
                    k3.d0_2.a(value.d, saver, scope),
                )
            }
            11 -> {
                val value = p2 as v3.s_2
                val intValue = value.a
                val first = v3.r_2(intValue)
                val defaultSaver = k3.d0_2.a
                return qn.t_2.m(first, value.b)
            }
            12 ->
                return ItemDiff.areItemsTheSame(p1 as ListItem, p2 as ListItem)
            13 ->
                return ItemDiff.areContentsTheSame(p1 as ListItem, p2 as ListItem)

            14 -> {
                val changed = p2 as Int
                val composer = p1 as n1.u_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$191100292.<anonymous> (SignUpView.kt:224)")
                    }
                    // The label text comes from R.string.sign_up_password_label; every other
                    // ka_2.b argument is a fixed literal. Kind 20 does the same with
                    // R.string.auth_password_label.
                    ka_2.b(ct.d_2.L(composer, R.string.sign_up_password_label), null, 0L, 0L, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                return unit
            }

            15 ->
                return ValueProvider.provide(p1 as n1.p_2)
            16 -> return l0.b_2(1)

            17 -> {
                val listState = p2 as l0.a0_2
                return qn.t_2.H((listState.d.b as n1.m1_2).i(), (listState.d.c as n1.m1_2).i())
            }

            18 -> {
                // Returns p1 when it is non-null. Otherwise it returns p2 when p2 is an lr.z_2,
                // and null when p2 is null or of another type.
                val found = p1 as lr.z_2?
                return found ?: (p2 as? lr.z_2)
            }

            19 -> {
                val changed = p2 as Int
                val composer = p1 as n1.u_2
                // When the guard passes, nothing is emitted, so only the trace calls run.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.header.ComposableSingletons\$ViewsKt.lambda\$-2121281076.<anonymous> (Views.kt:147)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                return unit
            }

            20 -> {
                val changed = p2 as Int
                val composer = p1 as n1.u_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.feature.signin.ComposableSingletons\$SignInViewKt.lambda\$-152179587.<anonymous> (SignInView.kt:176)")
                    }
                    ka_2.b(ct.d_2.L(composer, R.string.auth_password_label), null, 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                return unit
            }

            21 -> return unit

            22 -> {
                // Starts from the existing saved map and updates only the keys present in
                // registries. Any key missing from registries keeps whatever value saved already
                // held.
                val holder = p2 as w1.f_2
                val saved = holder.c
                val registries = holder.d
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // lastIndex is the last metadata word visited. With fewer than two words it is
                // negative, and no slot is read.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the scatter map, eight slots per metadata word
                if (lastIndex >= 0) {
                    var wordIndex = 0
                    while (true) {
                        var word = metadata[wordIndex]
                        // Per byte, the mask keeps the high bit only when that byte has its high
                        // bit set and its low bit clear. A word where all eight bytes match this
                        // pattern is skipped, since none of them can pass the < 128 test below.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for every word before lastIndex. At lastIndex the
                            // inverted difference is -1, whose sign bit gives 1, so only 7 slots
                            // are read. For example, with metadata.size 3, lastIndex is 1: word 0
                            // reads 8 slots and word 1 reads 7.
                            val slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A byte below 128 marks a filled slot. Shifting the word right by
                                // 8 after each slot brings the next byte down to the low position.
                                if ((word and 0xFFL) < 128L) {
                                    // The index is eight per word plus the byte position, so word
                                    // 1, byte 2 gives index 10.
                                    val index = (wordIndex shl 3) + slot
                                    val key = keys[index]
                                    val map = (values[index] as w1.h_2).b()
                                    // A registry whose map is empty removes its key from saved
                                    // instead of storing an empty map.
                                    if (map.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, map)
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last word reads fewer than 8 slots, so this ends the walk
                            // there; the check below ends it when that last word was skipped.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (wordIndex == lastIndex) {
                            break
                        }
                        wordIndex++
                    }
                }
                // An empty result is returned as null rather than as an empty map.
                return if (!saved.isEmpty()) saved else null
            }

            23 -> {
                (p1 as w5.h_2).e = 1
                return unit
            }
            24 -> {
                // Unlike the other composable branches, this one skips only when the low two bits
                // equal 2 and composer.B() is also true; in every other case it runs the trace
                // calls.
                if (((p2 as Int) and 3) == 2) {
                    val composer = p1 as n1.u_2
                    if (composer.B()) {
                        composer.S()
                        return unit
                    }
                }
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.glance.appwidget.ComposableSingletons\$AppWidgetComposerKt.lambda\$1997540052.<anonymous> (AppWidgetComposer.kt:200)")
                }
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return unit
            }
            25 -> {
                y5.a0_2.c(p1 as n1.p_2, n1.b0_2.J(1))
                return unit
            }
            26 -> {
                // Adds one to the running count when p2 is an x5.b_2 and leaves it unchanged
                // otherwise, so a count of 3 with a matching p2 gives 4.
                val count = p1 as Int
                return if (p2 is x5.b_2) count + 1 else count
            }
            27 -> {
                (p1 as y5.j0_2).d = p2 as y5.s2_2
                return unit
            }
            else -> return (p2 as RowItem).data.id
        }
    }
}
