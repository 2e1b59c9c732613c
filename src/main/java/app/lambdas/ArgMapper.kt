/*
 * Maps one argument to a result through a mode fixed at construction: each call casts the argument
 * to the type that mode expects and then converts it, reads a field, returns a constant, or
 * performs a side effect and returns Unit. Modes 19 to 21 rebuild ComposeItemQuad, SizePair and
 * ParagraphItem from lists by calling mapper functions held in ItemMappers. Mode 8 passes an
 * ArgMapper in mode 7 as its exit transition's function. Mode 18 saves a config before rendering
 * and relies on FragmentUtils.endSession to restore it. An argument of the wrong type makes the
 * cast throw.
 */
package app.lambdas

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.animation.AnimatedContentReceiver
import app.animation.AnimatedContentTransform
import app.animation.TransitionDefaults
import app.common.Defaults
import app.compose3.ComposeItemQuad
import app.compose3.ComposeItemSpec
import app.compose3.ItemMappers
import app.compose3.ParagraphBundle
import app.compose3.ParagraphItem
import app.draw.DrawScopeReceiver
import app.dispatch6.DispatchFunction
import app.geometry.FloatQuad
import app.geometry.PackedFloats
import app.jobs.list.JobListItem
import app.layout.DrawScope
import app.misc.SessionHelper
import app.navigation.NavDestination
import app.navigation.NavOptionsBuilder
import app.reflection.KClassHolder
import app.sizes.SizePair
import app.ui3.SwitchState
import app.ui3.VisibilityState
import app.units.SizeValue
import app.compose.screens.Attachment
import feature.selector.option.SelectorOption
import com.google.accompanist.permissions.c
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.google.maps.android.compose.streetview.StreetViewPanoramaEventListeners
import com.google.maps.android.compose.streetview.e
import kotlinx.serialization.b
import kotlin.jvm.functions.Function1
import java.util.Locale

/** A single-argument function whose behaviour is chosen by [mode]. */
class ArgMapper(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Shared Unit result for the modes that act only by type check or side effect; mode 21
        // declares its own a1 for its list, hiding this one inside that branch.
        val a1 = Unit

        // Any mode not listed, including negative values and values above 28, falls to the else
        // branch. That branch behaves like modes 26 to 28, so p1 must then be a NavOptionsBuilder.
        return when (mode) {
            0 -> {
                // Widens the Int to a Float before wrapping it, for example 3 becomes 3.0f.
                val floatValue = (p1 as Int).toFloat()
                FloatWrapper(floatValue)
            }
            1 -> {
                val fq = p1 as FloatPair
                // first value in the high 32 bits, second in the low 32 bits
                PackedFloats((fq.first.toRawBits().toLong() shl 32) or (fq.second.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            2 -> {
                val q1 = p1 as FloatQuad
                // The four components are passed in the same order they hold in the quad.
                FormScreenState(q1.first, q1.second, q1.third, q1.fourth)
            }

            3 -> {
                // Modes 3, 14 to 17 and 24 only check the argument's type and return
                // Unit.
                p1 as List<*>

                a1
            }
            4 -> {
                p1 as NavDestination
                p1.entry.value
            }

            // Mode 5 answers false, and modes 12 and 13 answer true, whatever the state holds;
            // only the argument's type is checked.
            5 -> {
                p1 as SwitchState
                false
            }

            6 -> {
                val it = p1 as Long
                // Splits a count of seconds. For 3725, hours are 1, minutes 2 and seconds 5,
                // giving "1:02:05". For 3600, seconds are 0, so the short form "1:00" is used.
                // Hours are not wrapped, so 90000 gives "25:00".
                val hours = it / 3600
                val minutes = it / 60 % 60
                val seconds = it % 60

                if (seconds == 0L) "%01d:%02d".format(Locale.getDefault(), hours, minutes)
                else "%01d:%02d:%02d".format(Locale.getDefault(), hours, minutes, seconds)
            }
            7 -> {
                val i = p1 as Int
                // Two's complement overflow leaves Int.MIN_VALUE unchanged when negated.
                i.unaryMinus()
            }
            8 -> {
                p1 as AnimatedContentReceiver
                // The exit side receives ArgMapper(7), so each value it passes through comes back
                // negated. Both enter and exit transitions are combined with their defaults.
                AnimatedContentTransform(
                    TransitionDefaults.enterTransition(DispatchFunction(1)).combine(TransitionDefaults.enterDefaults(null, 3)),
                    TransitionDefaults.exitTransition(ArgMapper(7)).combine(TransitionDefaults.exitDefaults(null, 3))
                )
            }
            9 -> (p1 as Boolean).c()
            10 -> {
                val orientation = p1 as StreetViewPanoramaOrientation
                orientation.e()
            }
            11 -> {
                p1 as StreetViewPanoramaOrientation
                StreetViewPanoramaEventListeners.b(p1)
            }

            12 -> {
                p1 as VisibilityState
                true
            }
            13 -> {
                p1 as SwitchState
                true
            }
            14 -> {
                p1 as SemanticsConfiguration
                a1
            }

            15 -> {
                p1 as ParagraphBundle
                a1
            }

            16 -> {
                p1 as JobListItem
                a1
            }
            17 -> {
                p1 as SelectorOption
                a1
            }

            18 -> {
                p1 as DrawScopeReceiver
                // The duration is read before rendering so that the finally block can set it back.
                val currentDuration = p1.scope.session
                val tc = currentDuration.getCurrentDuration()
                // The save happens before the try block, so the restore inside endSession always
                // has a matching save, even when render throws.
                currentDuration.getCurrentConfig().save()

                try {
                    ((currentDuration.owner as androidx.fragment.app.r0_2).c as SessionHelper).getCurrentConfig()
                        .clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    p1.render()
                } finally {
                    FragmentUtils.endSession(currentDuration, tc)
                }
                a1
            }

            19 -> {
                // The list needs at least four entries, or indexing throws
                // IndexOutOfBoundsException. A false or null entry becomes a null slot: [null, x,
                // false, y] gives (null, restore(x), null, restore(y)).
                val rawValue = p1 as List<Any?>
                val restore = ItemMappers.specMapper.restore as Function1<Any?, Any?>
                val quad1 = rawValue[0]
                val quad2 = rawValue[1]
                val quad3 = rawValue[2]
                val quad4 = rawValue[3]
                ComposeItemQuad(
                    if (quad1 == false || quad1 == null) null else restore.invoke(quad1) as ComposeItemSpec?,
                    if (quad2 == false || quad2 == null) null else restore.invoke(quad2) as ComposeItemSpec?,
                    if (quad3 == false || quad3 == null) null else restore.invoke(quad3) as ComposeItemSpec?,
                    if (quad4 == false || quad4 == null) null else restore.invoke(quad4) as ComposeItemSpec?,
                )
            }

            20 -> {
                val sizes = p1 as List<Any?>
                val decode = ItemMappers.sizeMapper.decode
                val item1 = sizes[0]
                // A null entry, or a decode that returns null, throws NullPointerException at the
                // !!. Otherwise the SizeValue's rawValue is taken.
                val size1 = (item1?.let { k -> decode.invoke(k) } as SizeValue?)!!.rawValue
                val item2 = sizes[1]
                val size2 = (item2?.let { k -> decode.invoke(k) } as SizeValue?)!!.rawValue
                SizePair(size1, size2)
            }

            21 -> {
                val a1 = p1 as List<Any?>
                val any = a1[0]
                // The first entry must be a non-null String, or the cast or the !! throws.
                val str = any?.let { k ->
                    val s = k as String
                    s
                }!!
                val replaceArg1 = null
                val any1 = a1[1]
                // A second entry that is false or null yields a null quad. Anything else goes
                // through quadMapper.restore and is cast to ComposeItemQuad?.
                val objectValue =
                    if (any1 == false || any1 == null) replaceArg1 else (ItemMappers.quadMapper.restore as Function1<Any?, Any?>).let { k -> k.invoke(any1) }
                        .let { i ->
                            val m2 = i as ComposeItemQuad?
                            m2
                        }

                ParagraphItem(str, objectValue)

            }

            22 -> {
                val h = p1 as KClassHolder

                b(h)
            }

            23 -> {
                p1 as Int
                // The Int is only type-checked; the result is always Defaults.standard.
                Defaults.standard
            }

            24 -> {
                p1 as DrawScope
                a1
            }

            25 -> {
                val it = p1 as Attachment
                it.imageUrl
            }

            26 -> {
                p1 as NavOptionsBuilder
                // Modes 26, 27, 28 and the else branch run the same code: each sets singleTop on
                // the builder and returns Unit.
                p1.singleTop = true
                a1
            }

            27 -> {
                p1 as NavOptionsBuilder
                p1.singleTop = true
                a1
            }

            28 -> {
                p1 as NavOptionsBuilder
                p1.singleTop = true
                a1
            }

            else -> {
                p1 as NavOptionsBuilder
                p1.singleTop = true
                a1
            }
        }
    }

}
