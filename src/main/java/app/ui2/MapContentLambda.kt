/*
 * Runs one of five composable bodies chosen by caseIndex: a surface around rendered content, the
 * root screen, an image picker, a note editor, or a map layer. Each body casts the four untyped
 * captured arguments and the invoke parameters to the types it expects. The constructors decide
 * which value lands in which slot, so a branch's casts must match the constructor used to build
 * it. The map branch builds one tinted marker bitmap, then emits a marker and a circle for each
 * point, and finally a camera effect. Three of its values are rebuilt only when their inputs
 * change and are stored through ps.k0: the marker descriptor, each point's LatLng and the camera
 * action.
 */
package app.ui2

import action.empty.TimeNoteView
import android.content.Context
import app.feature.ComposableRenderer
import app.flow5.CameraBoundsAction
import app.reports3.Vec3Copy
import app.model.IdSet
import app.navigation.Argument
import app.sourcepicker.TaskNoteViewKt
import app.support.Modifier2
import app.sync3.RootScreenKt
import app.sync3.TimesheetTooltipHolder
import app.theme.AvatarColors
import app.theme.ColorPalette
import app.theme.ThemeKt
import app.ui3.ShapeDefaults
import app.ui3.ShapeKey
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.CircleKt
import com.google.maps.android.compose.MapEffectKt
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerState
import com.obleza.Norsarix.R

class MapContentLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Puts content in arg2, argument in arg3 and holder in arg4, and always selects case 1, which
     * matches that branch's casts; the trailing Int is ignored.
     */
    constructor(
        modifier: Modifier2,
        argument: Argument,
        holder: TimesheetTooltipHolder,
        content: v1.c_2,
        unused: Int
    ) : this(modifier, content, argument, holder, 1)

    /**
     * Keeps the arguments in their given order and drops the fifth Int, leaving the choice of case
     * to the caller; cases 2 and 3 expect Function0 and Function1 in opposite slots (arg3 and
     * arg4).
     */
    constructor(
        modifier: Modifier2,
        value: Any?,
        first: Function<*>,
        second: Function<*>,
        unused: Int,
        caseIndex: Int
    ) : this(modifier, value, first, second, caseIndex)

    /**
     * Every branch ends by returning Unit; only case 0 and the map branch read p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val modifier = arg1 as Modifier2
                val config = arg4 as v1.c_2
                val colorScope = arg2 as v1.c_2
                val p3 = arg3 as v1.c_2
                val content = p1 as n1.u_2
                val dirty = p2 as Int
                // P gets the low bit of dirty and whether the low two bits differ from 2: dirty 2
                // gives (0, false) and dirty 3 gives (1, true). When P returns false, nothing is
                // emitted and S is called instead.
                if (content.P(dirty and 1, (dirty and 3) != 2)) {
                    val shape = androidx.compose.foundation.layout.c_2.b(modifier, 200, 0f, 2)
                    val shapeDefaults = content.k(ShapeKey.a) as ShapeDefaults
                    // This shadows the captured modifier: h receives shapeDefaults.b, while arg1
                    // only feeds the call on the line above.
                    val modifier = shapeDefaults.b
                    // The renderer takes arg2, arg3 and arg4 in that order, and the wrapped result
                    // is passed to h as its seventh argument.
                    val ctx = v1.d_2.e(
                        -861313772,
                        ComposableRenderer(colorScope, 1, p3, config),
                        content
                    )
                    mo.i0_2.h(
                        shape,
                        modifier,
                        0L,
                        0L,
                        null,
                        0f,
                        ctx,
                        content,
                        1572864,
                        60
                    )
                } else {
                    content.S()
                }
            }


            1 -> {
                val modifier = arg1 as Modifier2
                // These casts rely on the slot order set by the first secondary constructor; p2 is
                // ignored.
                val destination = arg3 as Argument
                val rojects = arg4 as TimesheetTooltipHolder
                val destination2 = arg2 as v1.c_2
                val startDest = p1 as n1.p_2
                RootScreenKt.RootScreenContent(
                    modifier,
                    destination,
                    rojects,
                    destination2,
                    startDest,
                    n1.b0_2.J(3073)
                )
            }


            2 -> {
                val modifier = arg1 as Modifier2
                val composable = arg2 as IdSet
                val implementation = arg3 as Function0<Any?>
                val p3 = arg4 as Function1<Any?, Any?>
                val ps = p1 as n1.p_2
                TaskNoteViewKt.imagePicker(modifier, composable, implementation, p3, ps, n1.b0_2.J(1))
            }


            3 -> {
                val modifier = arg1 as Modifier2
                val p1mod = arg2 as String
                val p2mod = arg3 as Function1<Any?, Any?>
                val p3mod = arg4 as Function0<Any?>
                val ps = p1 as n1.p_2
                TimeNoteView.editor(modifier, p1mod, p2mod, p3mod, ps, n1.b0_2.J(1))
            }


            else -> {
                // Reached for caseIndex 4 and for any value outside 0 to 3. arg4 is a state whose
                // value is read as nullable LatLngBounds further down.
                val allPoints = arg1 as List<*>
                val context = arg2 as Context
                val cameraPositionState = arg3 as CameraPositionState
                val selectedMarker = arg4 as n1.f1_2
                val ps = p1 as n1.u_2
                val dirty = p2 as Int
                // Each cached value below is rebuilt, then saved with ps.k0, when its input
                // changed or when ps.M() returns this object; otherwise the ps.M() result is
                // reused.
                val groupMarkerIcon = n1.o_2.d
                if (ps.P(dirty and 1, (dirty and 3) != 2)) {
                    val colors = ps.k(ThemeKt.LocalColors) as ColorPalette
                    val primaryColor = colors.primary
                    val primaryColorChanged = ps.f(primaryColor)
                    val internalState = ps.M()
                    // The marker icon is rebuilt only when the marker color changes.
                    val bitmapDescriptor = if (primaryColorChanged || internalState == groupMarkerIcon) {
                        // getDimensionPixelSize returns whole pixels. Width and height both read
                        // the same dimension, so the bitmap is square.
                        val markerSizeInDp = context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size)
                        val markerSizeInDp2 = context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size)
                        // Packs the width into the high 32 bits and the height into the low 32
                        // bits. For 96 px, shr 32 yields 96 and and 0xFFFFFFFF also yields 96.
                        val markerSize = (markerSizeInDp2.toLong() and 0xFFFFFFFFL) or (markerSizeInDp.toLong() shl 32)
                        val iconSize = context.resources.getDimensionPixelSize(R.dimen.map_marker_user_avatar_size)
                        // The pin starts with its intrinsic bounds; these are replaced before it
                        // is drawn.
                        val markerPinDrawable = q4.a_2.getDrawable(context, R.drawable.ic_building)
                        markerPinDrawable?.let {
                            it.bounds = android.graphics.Rect(
                                0,
                                0,
                                it.intrinsicWidth,
                                it.intrinsicHeight
                            )
                        }
                        val drawable = q4.a_2.getDrawable(context, R.drawable.ic_map_marker_user)
                        drawable?.let {
                            it.setBounds(
                                0,
                                0,
                                (markerSize shr 32).toInt(),
                                (markerSize and 0xFFFFFFFF).toInt()
                            )
                        }
                        // Only a LayerDrawable is rendered. A null drawable, or any other drawable
                        // type, makes the descriptor null, and that null is still stored and
                        // handed to Marker.
                        val cachedDrawable = drawable as? android.graphics.drawable.LayerDrawable ?: null
                        val newDescriptor = if (cachedDrawable != null) {
                            val minSize = (markerSize shr 32).toFloat()
                            val value = minSize / 2f
                            val int = java.lang.Float.floatToRawIntBits(value).toLong()
                            // Both halves hold the float bits of half the width, so the decoded
                            // point is the bitmap centre: 96 px gives (48f, 48f). The y half uses
                            // the width, which equals the height only because both come from one
                            // dimension.
                            val markerAnchor = (int shl 32) or
                                    (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFF)
                            val bitmap = android.graphics.Bitmap.createBitmap(
                                (markerSize shr 32).toInt(),
                                (markerSize and 0xFFFFFFFF).toInt(),
                                android.graphics.Bitmap.Config.ARGB_8888
                            )
                            val canvas = android.graphics.Canvas(bitmap)
                            // Drawing order sets the layering. The marker background goes first,
                            // then a filled circle in the primary color with radius equal to half
                            // the avatar size (60 px gives 30f), and the tinted pin last, on top.
                            cachedDrawable.draw(canvas)
                            val p = android.graphics.Paint().apply {
                                this.color = h2.l0_2.w(primaryColor)
                                this.style = android.graphics.Paint.Style.FILL
                            }
                            val radius = iconSize.toFloat() / 2f
                            canvas.drawCircle(
                                java.lang.Float.intBitsToFloat(
                                    (markerAnchor shr 32).toInt()
                                ),
                                java.lang.Float.intBitsToFloat(
                                    (markerAnchor and 0xFFFFFFFF).toInt()
                                ),
                                radius,
                                p
                            )
                            markerPinDrawable?.let {
                                // The pin's new bounds are computed from the marker centre and
                                // half of the pin's intrinsic width.
                                val target = a.a_2.e(markerAnchor, markerPinDrawable.intrinsicWidth.toFloat() / 2f)
                                it.setBounds(h2.l0_2.t(target))
                                it.setTint(h2.l0_2.w(AvatarColors.d))
                                it.draw(canvas)
                            }
                            BitmapDescriptorFactory.fromBitmap(bitmap)
                        } else {
                            null
                        }
                        // A later pass with an unchanged primary color skips this whole block and
                        // reuses the stored descriptor, including a stored null.
                        ps.k0(newDescriptor)
                        newDescriptor
                    } else {
                        internalState
                    }
                    val bDesc = bitmapDescriptor as BitmapDescriptor?
                    ps.Z(-1077221440)
                    // This loop sits between the ps.Z call above and ps.r(false) below, so keep
                    // those calls paired if the loop moves. An empty list emits no markers or
                    // circles, but MapEffect is still emitted.
                    for (point in allPoints) {
                        // An element that is not a Vec3Copy throws ClassCastException.
                        point as Vec3Copy
                        val pointChanged = ps.g(point)
                        val l2 = ps.M()
                        // The LatLng is cached per point and rebuilt only when ps.g reports that
                        // the point changed.
                        val latlng = if (pointChanged || l2 == groupMarkerIcon) {
                            val lat = point.latitude
                            val geopoint = point.longitude
                            val newLatLng = LatLng(lat, geopoint)
                            ps.k0(newLatLng)
                            newLatLng
                        } else {
                            l2
                        }
                        val state = MarkerKt.rememberUpdatedMarkerState(
                            latlng as LatLng,
                            ps,
                            0,
                            0
                        )
                        // The position is written back only when it differs from the cached
                        // latlng.
                        val posChanged = (state.position != latlng)
                        if (posChanged) {
                            state.position = latlng
                        }
                        // Every marker receives the same shared bDesc bitmap. The fourth argument
                        // packs 0.5f into both 32-bit halves, using the same high/low layout as
                        // markerSize.
                        MarkerKt.Marker_qld6geY(
                            state,
                            null,
                            0f,
                            (java.lang.Float.floatToRawIntBits(0.5f).toLong() shl 32) or
                                    (java.lang.Float.floatToRawIntBits(0.5f).toLong() and 0xFFFFFFFF),
                            false,
                            false,
                            bDesc,
                            0L,
                            0f,
                            null,
                            null,
                            null,
                            false,
                            0f,
                            null,
                            null,
                            null,
                            null,
                            ps,
                            MarkerState.`$stable` or 0xc00,
                            0,
                            262070
                        )
                        // Unlike the marker, the circle builds a fresh LatLng on each pass. It
                        // receives AvatarColors.b(primaryColor, 0.3f), the plain primary color and
                        // point.radius.
                        val latLng2 = LatLng(point.latitude, point.longitude)
                        val radius = point.radius
                        val colorAlpha  = AvatarColors.b(primaryColor, 0.3f)
                        val primaryColor2 = primaryColor
                        CircleKt.Circle_rQ_Q3OA(
                            latLng2,
                            false,
                            colorAlpha,
                            radius,
                            primaryColor2,
                            null,
                            0f,
                            null,
                            false,
                            0f,
                            null,
                            ps,
                            1572864,
                            0,
                            1954
                        )
                    }
                    ps.r(false)
                    // The bounds are read fresh on each pass. The check below uses a Boolean or,
                    // which is not short-circuit, so both ps.i calls run every time; || would skip
                    // the second call whenever the first returns true.
                    val cameraUpdate = selectedMarker.value as LatLngBounds?
                    val compoundSelector = ps.i(context) or ps.i(cameraPositionState)
                    val lambdaCandidate = ps.M()
                    val lambda = if (compoundSelector || lambdaCandidate == groupMarkerIcon) {
                        // The action is rebuilt when the context or the camera state changes, and
                        // it captures the selectedMarker state object rather than its current
                        // value.
                        val freshLambda = CameraBoundsAction(context, cameraPositionState, selectedMarker, null)
                        ps.k0(freshLambda)
                        freshLambda
                    } else {
                        lambdaCandidate
                    }
                    // The nullable bounds and the context are passed ahead of the cached action,
                    // which is cast to Function3.
                    MapEffectKt.MapEffect(
                        cameraUpdate,
                        context,
                        lambda as Function3<Any?, Any?, Any?, Any?>,
                        ps,
                        0
                    )
                } else {
                    ps.S()
                }
                Unit
            }
        }
        return Unit
    }
}
