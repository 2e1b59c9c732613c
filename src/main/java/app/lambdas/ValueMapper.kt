/*
 * Follows the same kind-dispatched Function1 pattern as ModelMapper, here mostly restoring values:
 * unpacking longs into float pairs, rebuilding paragraph formats, styled ranges and paged state
 * from saved lists, reading JSON and maps, and choosing a device layout. Each branch casts its
 * argument first, so a mismatched kind and argument throws ClassCastException, and an unlisted
 * kind takes the last branch.
 */
package app.lambdas

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.about.Funding
import app.animation.VectorDefaults
import app.compose.lambda.PermissionStateHolder
import app.datastore.StoreFailure
import app.device.HandheldLayout
import app.device.LeanbackLayout
import app.events.UiEvent
import app.geometry.PackedOffset
import app.graphics.LayerScope
import app.layout.PageIndex
import app.locals.LocalValueMap
import app.navigation.NavigateOptions
import app.navigation.RouteDestination
import app.paging.PagedState
import app.runtime.CompositionLocals
import app.runtime.CompositionScope
import app.scroll.ReactionCountResponse
import app.semantics.SemanticsKeys
import app.state.ValueHolder
import app.text.ExtraTextSavers
import app.text.LayoutResult
import app.text.ParagraphExtra
import app.text.ParagraphFormat
import app.text.ParagraphPlatformOptions
import app.text.StyledItem
import app.text.StyledRange
import app.text.TextSavers
import app.textstyle.Alignment
import app.textstyle.BreakStrategy
import app.textstyle.Direction
import app.textstyle.HyphenationMode
import app.textstyle.Indentation
import app.textstyle.LineSpacingStyle
import app.textstyle.MotionStyle
import app.ui3.MotionCurves
import app.units.OffsetValue
import app.units.PackedFloatPair
import app.units.PackedMeasure
import com.google.accompanist.permissions.MultiplePermissionsStateKt
import com.google.accompanist.permissions.PermissionStateKt
import com.google.firebase.sessions.FirebaseSessionsComponent
import org.json.JSONObject

class ValueMapper<in T, out R>(
    val kind: Int,
) : Function1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        0 -> {
            value as CallbackValue
            Unit
        }

        1 -> {
            value as PackedFloatPair
            // Reverses ModelMapper kind 1: 0x3F80000040000000 gives x = 1.0f and y = 2.0f from the
            // raw IEEE 754 bits of each half.
            val x =
                Float.fromBits((value.packedValue shr 32).toInt())
            val y =
                Float.fromBits((value.packedValue and 0xffffffff.toLong()).toInt())
            FloatPair(x, y)
        }

        2 -> {
            value as FloatPair
            // Each coordinate is rounded to the nearest Int, halves upward: x = 1.6f gives 2 and y
            // = -2.5f gives -2. The mask stops a negative y, sign-extended by toLong, from filling
            // x's upper half with ones.
            OffsetValue(
                ((Math.round(value.x).toLong() shl 32) or (Math.round(value.y).toLong() and 0xffffffff))
            )
        }

        3 -> {
            value as RouteDestination
            // Yields the parent only when this destination is the parent's start destination;
            // having no parent or a different start id yields null.
            val parent = value.parent
            if (parent != null && parent.startInfo.id == value.info.id) parent else null
        }

        4 -> {
            value as LayoutResult
            Unit
        }

        5 -> {
            value as NavigateOptions
            value.singleTop = true
            Unit
        }

        6 -> {
            value as LayerScope
            value.setAlpha(0.998f)
            Unit
        }

        7 -> {
            value as Long
            Unit
        }

        8 -> {
            @Suppress("UNCHECKED_CAST")
            value as Int
            PageIndex(value)
        }

        9 -> {
            value as PackedOffset
            // Both halves holding the NaN bit pattern mark an unspecified offset
            if ((0x7fffffff7fffffffL and value.packedValue) != 9205357640488583168L) {
                val x =
                    Float.fromBits((value.packedValue shr 32).toInt())
                val y =
                    Float.fromBits((value.packedValue and 0xffffffff.toLong()).toInt())
                FloatPair(x, y)
            } else {
                VectorDefaults.UNSPECIFIED
            }
        }

        10 -> {
            value as ValueHolder
            value.value
        }

        11 -> {
            @Suppress("UNCHECKED_CAST")
            value as Map<String, Any>
            val state = PermissionStateHolder()
            // A missing key stores null; a value that is not a String throws ClassCastException.
            state.fineLocationState.value = value["code"] as String?
            state.coarseLocationState.value = value["step"] as String?
            state
        }

        12 -> {
            @Suppress("UNCHECKED_CAST")
            value as Map<String, Boolean>
            MultiplePermissionsStateKt.a(value)
        }

        13 -> {
            @Suppress("UNCHECKED_CAST")
            value as Boolean
            PermissionStateKt.a(value)
        }

        14 -> {
            value as StoreFailure
            FirebaseSessionsComponent.MainModule.Companion.c(value)
        }

        15 -> {
            value as KeyframeConfig
            // Uses the same 1332 ms timeline as ModelMapper kind 10, but 0.0 sits at 0 ms with the
            // easing and 290.0 at 666 ms.
            value.durationMillis = 1332
            value.at(0, 0.0f).easing = MotionCurves.STANDARD
            value.at(666, 290.0f)
            Unit
        }

        16 -> {
            value as SemanticsConfiguration
            SemanticsKeys.flagKey.set(value, true)
            Unit
        }

        17 -> {
            value as UiEvent
            Unit
        }

        18 -> {
            @Suppress("UNCHECKED_CAST")
            value as CompositionScope
            val locals = value as LocalValueMap
            // The Context comes from the composition locals; a device reporting the leanback
            // feature gets LeanbackLayout.DEFAULT, every other device HandheldLayout.DEFAULT.
            val context = CompositionLocals.read(locals, AndroidCompositionLocals_androidKt.b) as Context
            if (context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_LEANBACK
                )
            ) {
                LeanbackLayout.DEFAULT
            } else {
                HandheldLayout.DEFAULT
            }
        }

        19 -> {
            value as Float
            Unit
        }

        20 -> {
            value as LayoutResult
            Unit
        }

        21 -> {
            value as String
            Unit
        }

        22 -> {
            @Suppress("UNCHECKED_CAST")
            value as List<Number>
            // toInt truncates, so a saved 3.9 becomes 3.
            val type = value[0].toInt()
            val id = value[1].toInt()
            ReactionCountResponse(type, id)
        }

        23 -> {
            value as StyledItem
            // True for every StyledItem except a ParagraphFormat.
            value !is ParagraphFormat
        }

        24 -> {
            value as List<Any>
            val ranges = ArrayList<StyledRange>(value.size)
            // Restores entries in order into a list of the same size; a false or null entry
            // reaches the !! as null and throws, so every entry must hold a saved range.
            for (index in 0 until value.size) {
                val item = value[index]
                val restored = if (item == false || item == null) {
                    null
                } else {
                    (TextSavers.rangeSaver.restore as (Any) -> Any?)(item) as StyledRange
                }
                ranges.add(restored!!)
            }
            ranges
        }

        25 -> {
            value as List<Any?>
            // Expects at least nine positional entries: alignment, direction, line height, indent,
            // platform options, line spacing, line break, hyphens and motion. Indexes 0, 1, 2, 6
            // and 7 are required and throw through !! when null; indexes 3, 4, 5 and 8 treat false
            // or null as absent.
            val alignment = (value[0] as Alignment?)!!.value
            val direction = (value[1] as Direction?)!!.value
            val heightItem = value[2]
            val lineHeight = (if (heightItem != null) {
                TextSavers.measureSaver.restore(heightItem) as PackedMeasure
            } else {
                null
            })!!.packed
            val indentItem = value[3]
            val indent = if (indentItem == false || indentItem == null) {
                null
            } else {
                (TextSavers.indentSaver.restore as (Any) -> Any?)(indentItem) as Indentation
            }
            val platformItem = value[4]
            val platformOptions = if (platformItem == false || platformItem == null) {
                null
            } else {
                (ExtraTextSavers.platformSaver.restore as (Any) -> Any?)(platformItem) as ParagraphPlatformOptions
            }
            val spacingItem = value[5]
            val lineSpacing = if (spacingItem == false || spacingItem == null) {
                null
            } else {
                (TextSavers.lineSpacingSaver.restore as (Any) -> Any?)(spacingItem) as LineSpacingStyle
            }
            val breakItem = value[6]
            val lineBreak = (if (breakItem == false || breakItem == null) {
                null
            } else {
                (ExtraTextSavers.breakSaver.restore as (Any) -> Any?)(breakItem) as BreakStrategy
            })!!.value
            val hyphens = (value[7] as HyphenationMode?)!!.value
            val motionItem = value[8]
            val motion = if (motionItem == false || motionItem == null) {
                null
            } else {
                (ExtraTextSavers.motionSaver.restore as (Any) -> Any?)(motionItem) as MotionStyle
            }
            ParagraphFormat(
                alignment,
                direction,
                lineHeight,
                indent,
                platformOptions,
                lineSpacing,
                lineBreak,
                hyphens,
                motion
            )
        }

        26 -> {
            value as List<Any>
            // Index 1 must be a non-null ParagraphExtra or the !! throws; the result is built from
            // the flag alone.
            val flag = (value[0] as Boolean?)!!
            (value[1] as ParagraphExtra?)!!
            ParagraphPlatformOptions(flag)
        }

        27 -> {
            value as List<Any?>
            val page = value[0] as Int
            val offset = value[1] as Float
            // The lambda keeps the list and reads index 2 on every call, so that element is not
            // checked here and a shorter list fails only when the lambda runs.
            PagedState(page, offset) { value[2] }
        }

        28 -> {
            @Suppress("UNCHECKED_CAST")
            value as JSONObject
            // getString throws JSONException when either key is missing.
            val platform = value.getString("platform")
            val url = value.getString("url")
            Funding(platform, url)
        }

        else -> {
            // Same as ModelMapper kind 25.
            value as NavigateOptions
            value.singleTop = true
            value.restoreState = false
            NavigateOptions.applyDefaults(value)
            Unit
        }
    } as R
}
