/*
 * Draws team members, their routes and site areas on a Google Map with Maps Compose, and builds
 * the bitmap icons these use. Member markers and the first marker of a route both take their icon
 * from userIconDescriptor. It loads a layered backdrop drawable and paints a colored circle over
 * it with composeBadgeBitmap inside a coroutine, so it returns null until that bitmap exists.
 * Route rendering reads the camera's integer zoom and visible region to simplify the polyline and
 * to pick which record markers are composed. packedAvatarOffset supplies the avatar anchors, so a
 * location sits at the same point of the icon in both places.
 */
package app.map.sheet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.collections.IdSet
import app.graphics.drawableToBitmap
import app.schedule.LocationFix
import app.schedule.LocationRecord2
import app.schedule.SiteData
import app.map.ui.MemberData
import app.map.data.toLatLng
import app.reports2.Avatar2
import app.reports2.ReportMember
import app.theme.LocalPalette
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.PolyUtil
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.obleza.Norsarix.R
import java.text.DateFormat
import kotlin.math.pow

val zero: Int = 0

/**
 * Anchor at the icon's center, as fractions of its width and height; route point and start markers
 * use it.
 */
val halfOffset: Offset =
    Offset(0.5f, 0.5f)

// Below this zoom level the route polyline is simplified.
private const val zoomSensitivePolylineThreshold = 17

// From this zoom level on, every route point marker is shown.
private const val zoomSensitiveMarkerThreshold = 13

/**
 * Renders a single team member's marker on the map: the avatar icon at
 * the member's location, plus a [Circle] around it that is visible while
 * the marker is selected. The icon descriptor is resolved via
 * [userIconDescriptor].
 *
 * The marker's zIndex is 100 while selected and 10 otherwise.
 *
 * @param location The member's location.
 * @param dataRetriever Supplier for the [MemberData] used as the marker
 *   tag and for the avatar; resolved once via [remember].
 * @param selected Whether this marker corresponds to the currently-selected
 *   member; switches avatar icon variant, anchor and z-index.
 * @param onClick Tap callback, invoked with the clicked framework marker.
 */
@Composable
fun MemberMarker(
    location: LocationFix,
    dataRetriever: () -> MemberData,
    selected: Boolean,
    onClick: (com.google.android.gms.maps.model.Marker) -> Boolean
) {
    // Keyed on nothing, so the supplier runs on the first composition only, and a new supplier
    // passed later is ignored.
    val memberData =
        remember {
            dataRetriever.invoke()
        }

    val position =
        remember(location) {
            location.toLatLng()
        }

    val markerState =
        rememberUpdatedMarkerState(
            position = position,
        )

    // Pushes a new location into the existing marker state, writing only when the coordinates
    // differ, so an unchanged location causes no state write.
    if (markerState.position != position) {
        markerState.position = position
    }

    val avatar =
        memberData.member.avatar

    // May be null while the badge bitmap is still being drawn; the marker is then composed with
    // that null icon until the descriptor arrives.
    val iconDescriptor =
        userIconDescriptor(avatar = avatar, selected = selected)

    val iconOffset =
        remember(selected) {
            packedAvatarOffset(
                selected = selected,
            )
        }

    Marker(
        state =
            markerState,
        icon =
            iconDescriptor,
        anchor =
            iconOffset,
        onClick =
            {
                onClick(it)
            },
        tag =
            memberData,
        zIndex =
            if (selected)
                100f
            else
                10f
    )

    // Kept in composition while unselected and hidden through visible, so selecting a member only
    // toggles a flag. Its radius is the fix's accuracy value, which Circle treats as meters.
    Circle(
        center =
            position,
        visible =
            selected,
        fillColor =
            LocalPalette.current.primary.copy(
                alpha = 0.3f
            ),
        strokeColor =
            LocalPalette.current.primary,
        strokeWidth =
            0f,
        zIndex =
            11f,
        radius =
            location.accuracy
    )
}

/**
 * Renders a member's route on the map: a polyline connecting every
 * location in [locations] (in iteration order) plus per-location
 * markers. Below zoom 17 the polyline points are simplified with
 * [com.google.maps.android.PolyUtil.simplify].
 *
 * Intermediate markers are only visible from zoom 13 on; the first
 * (member avatar) and last (path start) markers are always visible.
 * The list of markers to compose is computed inside a
 * [androidx.compose.runtime.LaunchedEffect] keyed on
 * `[locations, state.isMoving]`.
 *
 * @param member The report member whose route is being rendered. Used
 *   by the first marker's avatar.
 * @param selected Whether this member is currently selected; controls
 *   the polyline alpha.
 * @param locations Location records; the polyline connects them in
 *   iteration order.
 * @param state Camera position state; its zoom drives simplification and
 *   marker visibility.
 */
@Composable
fun RenderedRoute(
    member: ReportMember,
    selected: Boolean,
    locations: IdSet<LocationRecord2>,
    state: CameraPositionState
) {
    // The zoom is truncated to an integer, so 12.9 reads as 12, and readers recompose only when
    // that integer changes, not on every fractional step of a pinch.
    val cameraZoom =
        remember {
            derivedStateOf {
                state.position.zoom.toInt()
            }
        }

    val rawRoutePoints =
        remember(locations) {
            locations.map { location2 ->
                location2.location.toLatLng()
            }
        }

    // Tolerance doubles for each zoom level below 17: zoom 16 gives 2, zoom 12 gives 2^5 = 32,
    // passed to PolyUtil.simplify as meters. From zoom 17 up the raw points are drawn unchanged.
    val routePoints =
        remember(rawRoutePoints, cameraZoom.value) {
            val threshold =
                zoomSensitivePolylineThreshold

            if (cameraZoom.value < threshold) {
                // Simplify the polyline at lower zoom levels.
                if (rawRoutePoints.isNotEmpty()) {
                    PolyUtil.simplify(
                        rawRoutePoints,
                        2.0.pow(
                            threshold - cameraZoom.value
                        )
                    )
                } else {
                    // An empty record set skips PolyUtil.simplify and draws an empty polyline.
                    emptyList()
                }
            } else {
                rawRoutePoints
            }
        }

    val startLocationMarkerPainter =
        createDrawableBitmapDescriptor(R.drawable.ic_map_path_start)

    val pointLocationMarkerPainter =
        createDrawableBitmapDescriptor(R.drawable.ic_map_path_point)

    // Always the selected avatar variant, so a route's head marker uses the selected icon size and
    // the selected anchor whatever the member's selection state.
    val memberMarkerPainter =
        userIconDescriptor(avatar = member.avatar, selected = true)

    Polyline(
        points = routePoints,
        color =
            LocalPalette.current.primary.copy(
                alpha = if (selected) 0.4f else 1f
            ),
        width =
            with(LocalDensity.current) {
                dimensionResource(R.dimen.map_path_width).toPx()
            },
        zIndex =
            11f,
        jointType =
            JointType.ROUND,
        startCap =
            RoundCap(),
        endCap =
            RoundCap(),
    )

    val timeFormat =
        remember {
            DateFormat.getTimeInstance(DateFormat.SHORT)
        }

    // Compares the unrounded zoom to 13. It is recomputed only when the integer zoom changes,
    // which gives the same answer because the threshold is a whole number.
    val widthZoomEnough =
        remember(cameraZoom.value) {
            state.position.zoom >= zoomSensitiveMarkerThreshold.toFloat()
        }

    // Holds the records that get a composed Marker. The effect below rewrites it, and the loop at
    // the end reads it.
    var markerVisibilitySet =
        remember {
            mutableStateOf<List<LocationRecord2>>(emptyList())
        }

    val isCameraMoving =
        state.isMoving

    // Reruns when the record set changes and whenever the camera starts or stops moving. The
    // visible region and widthZoomEnough are therefore sampled at those moments, not on every
    // camera frame.
    LaunchedEffect(locations, isCameraMoving) {
        val locationList =
            locations.toList()

        val cameraBounds =
            state.projection?.visibleRegion?.latLngBounds

        markerVisibilitySet.value =
            if (cameraBounds == null) {
                // No projection yet: keep every marker.
                locationList
            } else if (!widthZoomEnough) {
                // Below zoom 13 only the endpoints stay. For example, 50 records compose just 2
                // markers: index 0 (avatar) and index 49 (start). A single record is kept once,
                // since it is both first and last.
                locationList
                    .filterIndexed { index, _ ->
                        index == 0
                                || index == locationList.lastIndex
                    }
            } else {
                // From zoom 13 on, the first and last records plus those inside the visible region
                // are kept.
                locationList.filterIndexed { index, location2 ->
                    index == 0
                            || index == locationList.lastIndex
                            || cameraBounds.contains(
                        location2.location.toLatLng()
                    )
                }
            }
    }

    // Indices here refer to the filtered list, so "last" means the last kept record. With the full
    // list this is also the last record of the route.
    markerVisibilitySet.value
        .forEachIndexed { locationIndex, location2 ->
            key(location2.toString()) {
                // The first branch wins when a single record is both first and last, so it shows
                // the avatar and not the start icon.
                val painter =
                    if (locationIndex == 0)
                        memberMarkerPainter
                    else if (locationIndex == markerVisibilitySet.value.lastIndex)
                        startLocationMarkerPainter
                    else
                        pointLocationMarkerPainter

                val position =
                    remember(location2.location) {
                        location2.location.toLatLng()
                    }

                // Marker title is the record time in the device locale's short time style. It is
                // formatted on every recomposition; only the formatter is remembered.
                val title =
                    timeFormat.format(location2.recordedAt)

                val markerState =
                    rememberUpdatedMarkerState(
                        position = position,
                    )

                if (markerState.position != position) {
                    markerState.position = position
                }

                Marker(
                    state =
                        markerState,
                    title =
                        title,
                    icon =
                        painter,
                    anchor =
                        if (painter == memberMarkerPainter)
                            packedAvatarOffset(selected = true)
                        else
                            halfOffset,
                    zIndex =
                        12f + if (
                            locationIndex == 0
                        ) {
                            1
                        } else {
                            0
                        },
                    visible =
                        widthZoomEnough
                                || locationIndex == 0
                                || locationIndex == markerVisibilitySet.value.lastIndex,
                )
            }
        }
}

// Draws a site's radius as a circle on the map.
@Composable
fun SiteCircleMarker(site: SiteData) {
    val accentColor =
        site.avatar.accentColor

    // Site circle is recomputed only when the site location changes; its radius is site.radius.
    val position =
        remember(site.location) {
            site.location.toLatLng()
        }

    Circle(
        center =
            position,
        fillColor =
            accentColor.color.copy(
                alpha = 0.3f
            ),
        strokeColor =
            accentColor.color,
        strokeWidth =
            0f,
        zIndex =
            11f,
        radius =
            site.radius
    )
}

/**
 * Loads a drawable, tints it with the palette's primary color and turns it into a map icon.
 * Returns null if the resource can't be loaded or converted to a bitmap. The result is cached per
 * context, resource and color, so a theme color change rebuilds it.
 */
@Composable
fun createDrawableBitmapDescriptor(
    drawableRes: Int,
): BitmapDescriptor? {
    val context =
        LocalContext.current

    val contextPrimaryColor =
        LocalPalette.current.primary

    return remember(context, drawableRes, contextPrimaryColor) {
        val drawable =
            ContextCompat.getDrawable(
                context,
                drawableRes
            )

        if (drawable != null) {
            drawable.setTint(
                contextPrimaryColor.toArgb()
            )

            val bitmap =
                drawable.drawableToBitmap()

            if (bitmap != null) {
                BitmapDescriptorFactory.fromBitmap(
                    bitmap
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}

/**
 * Renders the member's marker icon as a single composited
 * [BitmapDescriptor]: the selected or unselected backdrop drawable
 * with the avatar badge drawn on top by [composeBadgeBitmap].
 *
 * Returns null when the backdrop drawable is not a [LayerDrawable].
 */
@Composable
fun userIconDescriptor(
    avatar: Avatar2,
    selected: Boolean
): BitmapDescriptor? {
    val context =
        LocalContext
            .current
            .applicationContext

    val density =
        LocalDensity.current

    // Selected icons take separate width and height dimensions; unselected icons are square, with
    // one dimension used for both sides.
    val bitmapSize =
        if (selected)
            with(density) {
                IntSize(
                    dimensionResource(R.dimen.map_marker_user_size_selected_width).toPx().toInt(),
                    dimensionResource(R.dimen.map_marker_user_size_selected_height).toPx().toInt()
                )
            }
        else
            with(density) {
                dimensionResource(R.dimen.map_marker_user_size).toPx().toInt().let {
                    IntSize(it, it)
                }
            }

    val avatarSize =
        with(
            receiver =
                density,
        ) {
            (if (selected)
                dimensionResource(R.dimen.map_marker_user_avatar_size_selected)
            else
                dimensionResource(R.dimen.map_marker_user_avatar_size)).toPx().toInt()
        }

    val dpTextSize =
        with(density) {
            14.sp.toPx()
        }

    val contextPrimaryColor =
        LocalPalette.current.primary

    // The backdrop is re-created only when the size or variant changes, and its bounds are set to
    // the bitmap size so it fills the whole badge. Any other drawable type ends the call with null
    // before any state is created.
    val layerDrawable =
        remember(bitmapSize, selected) {
            ContextCompat.getDrawable(
                context,
                if (selected)
                    R.drawable.ic_map_marker_user_selected2
                else
                    R.drawable.ic_map_marker_user
            )?.also {
                it.setBounds(
                    0,
                    0,
                    bitmapSize.width,
                    bitmapSize.height
                )
            }
        } as? LayerDrawable ?: return null

    val composed =
        remember {
            mutableStateOf<Bitmap?>(
                null
            )
        }

    // Draws the badge in a coroutine without text or image, so composeBadgeBitmap paints a circle
    // of the avatar's accent color, with diameter avatarSize, over the backdrop. It reruns only
    // for a new avatar or backdrop.
    LaunchedEffect(avatar, layerDrawable) {
        composed.value =
            composeBadgeBitmap(
                drawable = layerDrawable,
                text = null,
                textSize = dpTextSize,
                fallbackColor = contextPrimaryColor,
                backgroundColor = avatar.accentColor.color,
                image = null,
                size = bitmapSize,
                inset = avatarSize,
            )
    }

    DisposableEffect(layerDrawable, context, avatar) {
        onDispose {
        }
    }

    // Null until the effect's first bitmap arrives; after that each new bitmap yields a new
    // descriptor.
    return remember(composed.value) {
        composed.value?.let {
            BitmapDescriptorFactory.fromBitmap(
                it
            )
        }
    }
}

/**
 * Returns a new ARGB bitmap of the given size: the layered drawable fills it, and a circle of
 * diameter inset is centered horizontally. The circle holds the clipped image, or a filled circle
 * with an optional tinted icon or centered text.
 */
fun composeBadgeBitmap(
    drawable: LayerDrawable,
    text: String?,
    imageRef: Drawable? = null,
    textSize: Float,
    fallbackColor: Color,
    backgroundColor: Color,
    image: Bitmap?,
    size: IntSize,
    inset: Int
): Bitmap {
    val textColor =
        Color.White

    // Both coordinates come from the width, so the circle sits in the top square of a taller
    // badge. With width 100 and inset 60, the image rect spans 20 to 80 and the circle center is
    // at (50, 50) with radius 30.
    val imageLeftTopPos =
        (size.width - inset) / 2f

    val imageCenterPos =
        size.width / 2f

    val imageCenterSize =
        Offset(imageCenterPos, imageCenterPos)

    val imageRect =
        RectF(0f, 0f, inset.toFloat(), inset.toFloat()).also {
            it.offsetTo(
                imageLeftTopPos,
                imageLeftTopPos
            )
        }

    val badge =
        Bitmap.createBitmap(
            size.width,
            size.height,
            Bitmap.Config.ARGB_8888
        )

    val canvas =
        Canvas(badge)

    drawable.draw(
        canvas
    )

    if (image != null) {
        val circlePath =
            Path()

        circlePath.addCircle(
            imageCenterSize.x,
            imageCenterSize.y,
            inset.toFloat() / 2f,
            Path.Direction.CW
        )

        // Clipping to the circle crops the square image rect to a round avatar; nothing else is
        // drawn after it on this path.
        canvas.clipPath(
            circlePath
        )

        canvas.drawBitmap(
            image,
            null,
            imageRect,
            null
        )
    } else {
        // Unset, transparent or nearly transparent colors fall back to fallbackColor.
        val bCircleColor =
            if (backgroundColor == Color.Transparent)
                // Fallback applies to transparent, unspecified and any color with alpha under
                // 0.03, so the circle never comes out invisible.
                fallbackColor
            else if (backgroundColor == Color.Unspecified)
                fallbackColor
            else if (backgroundColor.alpha < 0.03f)
                fallbackColor
            else
                backgroundColor

        val paint =
            Paint().also {
                it.color =
                    bCircleColor.toArgb()

                it.style =
                    Paint.Style.FILL
            }

        val textPaint =
            TextPaint().also {
                it.color =
                    textColor.toArgb()

                it.textAlign =
                    Paint.Align.CENTER

                // Text size is capped at three quarters of the circle: inset 60 limits it to 45 px
                // even if textSize is larger.
                it.textSize =
                    textSize.coerceAtMost(
                        0.75f * inset.toFloat()
                    )
            }

        val x =
            imageCenterSize.x

        // Shifts the baseline by half of ascent plus descent to center the glyphs vertically. With
        // ascent -30 and descent 8, y = 50 + 11 = 61.
        val y =
            imageCenterSize.y -
                    ((textPaint.ascent()
                            + textPaint.descent())
                            / 2)

        canvas.drawCircle(
            x,
            imageCenterSize.y,
            inset.toFloat() / 2f,
            paint
        )

        if (imageRef != null) {
            // Bounds are a square centered on the circle with side equal to the icon's intrinsic
            // width, tinted with the text color. When an icon is given, the text is not drawn.
            imageRef.setBounds(
                Rect(
                    center = imageCenterSize,
                    radius = imageRef.intrinsicWidth / 2f
                ).toAndroidRect()
            )

            imageRef.setTint(
                textPaint.color
            )

            imageRef.draw(
                canvas
            )
        } else if (!text.isNullOrBlank()) {
            canvas.drawText(
                text,
                x,
                y,
                textPaint
            )
        }
    }

    return badge
}

/**
 * Anchor fractions of the icon: selected icons are anchored at the horizontal center, 92.3% of the
 * way down, so the location lies near their bottom; unselected icons are centered on it.
 */
fun packedAvatarOffset(selected: Boolean): Offset =
    if (selected)
        Offset(0.5f, 0.923f)
    else
        Offset(0.5f, 0.5f)
