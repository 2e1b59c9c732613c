/*
 * Reusable Jetpack Compose building blocks for the app's screens: text wrappers, themed buttons, a
 * header, user pickers, a timed notification host, and swipe, zoom and Glide image containers.
 * Most text composables end in HsText, which forwards a TextStyle's font fields to Material Text.
 * The filled and outlined button variants go through HsBaseButton or HsBaseOutlinedButton, which
 * pick a shape from ButtonType. NotificationScaffold feeds the current notification to
 * FadeInFadeOutWithScale, which keeps outgoing items in a remembered FadeInFadeOutState until
 * their fade ends. ZoomableImageContainer loads a bitmap through Glide into a state value and then
 * hands it to ZoomableImage, which holds the scale and offset state for gestures.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateZoomBy
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedButton
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.LocalSnackbarManager
import app.ui2.SnackbarManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obleza.Norsarix.R
import app.theme.ButtonShapes
import app.theme.Dimens
import app.theme.NorsarixTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts screen content with the current notification overlaid at the bottom center, and dismisses
 * each notification once its duration has passed. It also provides a SnackbarManager built from
 * the same state to descendants through LocalSnackbarManager.
 */
@Composable
fun NotificationScaffold(
    modifier: Modifier,
    state: ProjectListState,
    content: @Composable (Modifier) -> Unit,
) {
    // This value keys the timer effect below and is what the fade container shows; null means no
    // notification is current.
    val notification = state.currentNotification.value
    val accessibilityManager = LocalAccessibilityManager.current
    // Keyed on the notification, so a new notification cancels the previous pending delay and
    // starts a fresh one. When the key becomes null the effect restarts and does nothing.
    LaunchedEffect(notification) {
        if (notification != null) {
            // When an accessibility manager is present, the platform's recommended timeout may
            // replace the notification's own duration, with all three content flags set. Without
            // one, the duration is used unchanged, so 4000 ms stays 4000 ms.
            val duration = accessibilityManager?.calculateRecommendedTimeoutMillis(
                notification.durationMillis,
                containsIcons = true,
                containsText = true,
                containsControls = true,
            ) ?: notification.durationMillis
            delay(duration)
            // Reached only if the delay completes. If the notification changes or the scaffold
            // leaves composition first, the coroutine is cancelled and this call is skipped.
            notification.dismiss()
        }
    }

    // Remembered per state instance, so the same manager survives recompositions and a new one is
    // built only when a different ProjectListState is passed.
    val snackbarManager = remember(state) { SnackbarManager(state) }
    // The target is the value of the second component of the last entry in state.paddings, or 0
    // when there are no entries. It is animated so the card slides when that inset changes, and it
    // is applied as dp below.
    val bottomPadding by animateFloatAsState(state.paddings.lastOrNull()?.second?.value ?: 0f)

    CompositionLocalProvider(LocalSnackbarManager provides snackbarManager) {
        Box(modifier = modifier) {
            // Content is composed first and fills the box, so the notification drawn after it sits
            // on top.
            content(Modifier.fillMaxSize())
            // The alignment and padding go on the animation container, so entering and leaving
            // cards occupy the same spot.
            FadeInFadeOutWithScale(
                current = notification,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding.dp),
            ) { item ->
                NotificationCard(modifier = Modifier, item = item)
            }
        }
    }
}

/**
 * Shows a spinner in place of the refresh icon while refreshing. The button is disabled during
 * that time, so taps then do not reach onClick.
 */
@Composable
fun RefreshButton(modifier: Modifier, size: Dp, refreshing: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.size(size), enabled = !refreshing) {
        if (refreshing) {
            CircularProgressIndicator()
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh),
                contentDescription = null,
            )
        }
    }
}

/**
 * Renders a titled schedule block: a date line, then a row with the two times, a dot separator and
 * the timezone. The first time and the default date come from shift, and the second time comes
 * from prevShift.
 */
@Composable
fun ScheduledRange(
    modifier: Modifier,
    shift: DataStatusInfo,
    prevShift: DataStatusInfo,
    timezone: String,
) {
    Column(modifier = modifier) {
        val context = LocalContext.current
        HsSingleLineText(
            text = stringResource(R.string.job_details_section_title_scheduled),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp),
            textAlign = TextAlign.Start,
            style = NorsarixTheme.typography.title,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.paddingMedium)
        ) {
            // When both entries carry the same date string, that string is shown unchanged.
            // Otherwise it is replaced by the result of the call below, which receives the context
            // and both timestamps.
            var date = shift.date
            if (date != prevShift.date) {
                date = androidx.core.view.l_2.p(context, shift.timestamp, prevShift.timestamp, 98306)
            }
            HsText(text = date, overflow = TextOverflow.Ellipsis, style = NorsarixTheme.typography.body)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.paddingTiny),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The times are joined with " - " in the order shift, then prevShift, for example
                // "09:00 - 17:00".
                HsText(text = shift.time + " - " + prevShift.time, style = NorsarixTheme.typography.body)
                SeparatorCircle(size = 4.dp, padding = PaddingValues(horizontal = Dimens.paddingMedium))
                HsText(text = timezone, style = NorsarixTheme.typography.body)
            }
        }
    }
}

/**
 * Draws a small filled shape, a circle by default. The padding is applied before the size, so it
 * adds space around the dot instead of shrinking it. Clipping before the background keeps the fill
 * inside the shape.
 */
@Composable
fun SeparatorCircle(
    modifier: Modifier = Modifier,
    size: Dp,
    padding: PaddingValues,
    color: Color = NorsarixTheme.colors.muted,
    shape: Shape = CircleShape,
) {
    Box(
        modifier = modifier
            .padding(padding)
            .size(size)
            .clip(shape)
            .background(color)
    )
}

/**
 * Timer button with start-stop states
 */
@Composable
fun StartStopButton(
    modifier: Modifier,
    enabled: Boolean,
    running: Boolean,
    startIcon: Int = R.drawable.ic_play_circle,
    stopIcon: Int = R.drawable.ic_stop_circle,
    startColor: Color,
    stopColor: Color,
    disabledColor: Color = NorsarixTheme.colors.muted,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // The icon follows running, while the tint also checks enabled first. A disabled running
        // timer therefore shows the stop icon in disabledColor, not stopColor.
        Icon(
            painter = painterResource(id = if (running) stopIcon else startIcon),
            contentDescription = null,
            tint = when {
                !enabled -> disabledColor
                running -> stopColor // timer is running
                else -> startColor // start timer
            },
        )
    }
}

/**
 * Measures every child with the incoming constraints and places them all at the top-start corner,
 * sizing itself to the largest width and the largest height found.
 */
@Composable
fun TextWrapContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    var maxWidth by remember { mutableStateOf(0) }
    // Sizes the layout to the widest measured child
    SubcomposeLayout(modifier = modifier) { constraints ->
        val placeables = subcompose(Unit, content).map { it.measure(constraints) }
        // With no children, both dimensions fall back to 0. Width and height are separate maxima,
        // so they may come from different children: children of 100x20 and 60x40 give a 100x40
        // layout.
        maxWidth = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(maxWidth, height) {
            // Every child is placed at the same origin, so the children overlap rather than line
            // up.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Pill-shaped row on a 25% white fill. It holds a leading slot, a title that ellipsizes, an
 * optional subtitle after a white dot, and an optional trailing icon.
 */
@Composable
fun UserComponentOnDark(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    content: @Composable RowScope.(Modifier) -> Unit,
    icon: (@Composable RowScope.() -> Unit)?,
) {
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = Dimens.itemMinHeight)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.25f), CircleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading slot receives a padding modifier and has to apply it itself.
        content(Modifier.padding(Dimens.paddingSmall))
        // Weight 1 gives the text block all the leftover width, which pushes the trailing icon to
        // the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight with fill = false lets the title shrink and ellipsize when space runs out
            // but never stretch, so the subtitle stays right after it.
            HsSingleLineText(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                style = NorsarixTheme.typography.body,
            )
            // A null, empty or whitespace-only subtitle hides both the dot and the subtitle text.
            if (!subtitle.isNullOrBlank()) {
                SeparatorCircle(
                    size = 4.dp,
                    padding = PaddingValues(horizontal = Dimens.paddingMedium),
                    color = Color.White,
                )
                HsText(text = subtitle, style = NorsarixTheme.typography.caption)
            }
        }
        // Invoked with the row scope as receiver, so the icon can use RowScope modifiers such as
        // weight or align.
        icon?.invoke(this)
    }
}

/**
 * Outlined variant of the same pill layout that ends in a primary-tinted chevron. It becomes
 * clickable only when onClick is non-null, and the leading content is optional.
 */
@Composable
fun UserPickerComponent(
    modifier: Modifier,
    title: String,
    subtitle: String? = null,
    content: (@Composable (Modifier) -> Unit)?,
    onClick: (() -> Unit)?,
) {
    // The clip comes before the border and before any clickable added below, so the outline and
    // the press ripple both follow the pill shape.
    val borderedModifier = modifier
        .defaultMinSize(minHeight = Dimens.itemMinHeight)
        .clip(CircleShape)
        .border(Dimens.borderWidth, NorsarixTheme.colors.outline, CircleShape)
    // Without onClick no clickable modifier is added, so the row has neither a ripple nor click
    // semantics.
    val containerModifier = if (onClick != null) {
        borderedModifier.clickable { onClick() }
    } else {
        borderedModifier
    }
    Row(
        modifier = containerModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Like the dark variant, the leading content must apply the padding modifier it is given;
        // a null slot leaves the title at the start.
        content?.invoke(Modifier.padding(Dimens.paddingSmall))
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HsSingleLineText(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                style = NorsarixTheme.typography.body,
            )
            if (!subtitle.isNullOrBlank()) {
                SeparatorCircle(size = 4.dp, padding = PaddingValues(horizontal = Dimens.paddingMedium))
                HsText(text = subtitle, style = NorsarixTheme.typography.caption)
            }
        }
        Chevron(
            modifier = Modifier.padding(end = Dimens.paddingMedium),
            tintColor = NorsarixTheme.colors.primary,
        )
    }
}

/**
 * Shows a bitmap with pinch zoom, a double-tap zoom toggle and drag panning while zoomed. The
 * scale is plain state, and the offset is two Animatables combined into one derived Offset; both
 * are applied only in the graphics layer.
 */
@Composable
fun ZoomableImage(
    bitmap: ImageBitmap,
    onScaleChanged: ((Float) -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    // Recomputed only when either Animatable's value changes, which gives the graphics layer a
    // single Offset to read.
    val offset by remember { derivedStateOf { Offset(offsetX.value, offsetY.value) } }
    var scale by remember { mutableStateOf(1f) }
    // Pinch zoom multiplies the scale, so 1.5 followed by a 2x pinch gives 3. Pan amounts from
    // this path are added without the bounds the drag path applies. snapTo suspends, hence the
    // coroutine.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale *= zoomChange
        scope.launch {
            offsetX.snapTo(offsetX.value + panChange.x)
            offsetY.snapTo(offsetY.value + panChange.y)
        }
    }
    // Laid-out size of the image in pixels, stored as an Offset; the drag bounds are computed from
    // it.
    var imageSize by remember { mutableStateOf(Offset.Zero) }
    var dragTotal by remember { mutableStateOf(Offset.Zero) }

    val tapModifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectTapGestures(
                onDoubleTap = {
                    scope.launch {
                        // Above scale 1, a double tap zooms out by 1/scale, which returns to 1: at
                        // scale 3 it zooms by 1/3. At 1 or below it doubles the scale, so 1
                        // becomes 2.
                        val zoomingOut = scale > 1f
                        transformableState.animateZoomBy(if (zoomingOut) 1f / scale else 2f)
                        // Offsets are reset only on zoom-out, because an image at scale 1 has no
                        // room to pan and would otherwise stay shifted.
                        if (zoomingOut) {
                            offsetX.snapTo(0f)
                            offsetY.snapTo(0f)
                        }
                        // Called after animateZoomBy has returned, so the listener receives the
                        // scale reached at the end of the animation.
                        onScaleChanged?.invoke(scale)
                    }
                },
            )
        }
    // Kept as a lambda so that gesture handlers installed once with pointerInput(Unit) read the
    // current scale, not the value from their first composition.
    val isZoomed = { scale > 1f }
    // The change is consumed before panning. Scaling by s enlarges the image by (s - 1) times its
    // size, split between both sides, so each offset stays within plus or minus size·(s - 1)/2. A
    // 1000 px wide image at scale 2 may move 500 px either way.
    val onDrag: (PointerInputChange, Offset) -> Unit = { change, dragAmount ->
        change.consume()
        dragTotal += dragAmount
        // Keeps the zoomed image inside its bounds
        val maxX = imageSize.x * (scale - 1f) / 2f
        val maxY = imageSize.y * (scale - 1f) / 2f
        scope.launch {
            // The derived offset serves as the base, so each drag step adds to the latest snapped
            // position before clamping.
            offsetX.snapTo((offset.x + dragAmount.x).coerceIn(-maxX, maxX))
            offsetY.snapTo((offset.y + dragAmount.y).coerceIn(-maxY, maxY))
        }
    }
    // Stops any offset animation still running once the finger lifts.
    val onDragEnd: () -> Unit = {
        scope.launch {
            offsetX.stop()
            offsetY.stop()
        }
    }

    // Double tap and drag are separate pointerInput blocks keyed on Unit, so each is installed
    // once. The drag handler pans only while zoomed and ignores drags at scale 1.
    BoxWithConstraints(
        modifier = tapModifier.pointerInput(Unit) {
            detectDragGestures(onDragEnd = onDragEnd) { change, dragAmount ->
                if (isZoomed()) onDrag(change, dragAmount)
            }
        },
        contentAlignment = Alignment.Center,
    ) {
        // transformable accepts zoom at any scale but pans through it only while zoomed.
        // graphicsLayer applies scale and translation at draw time only, so layout and
        // onSizeChanged keep the unscaled size.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { imageSize = Offset(it.width.toFloat(), it.height.toFloat()) }
                .transformable(state = transformableState, canPan = { isZoomed() })
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                },
        )
    }
}

/**
 * Loads the image at url through Glide as a bitmap. It shows a spinner while loading, an error
 * panel with retry on failure, and ZoomableImage once the bitmap arrives.
 */
@Composable
fun ZoomableImageContainer(
    url: String,
    modifier: Modifier,
    context: Context = LocalContext.current.applicationContext,
    onScaleChanged: ((Float) -> Unit)? = null,
) {
    // Moves between Loading, Success carrying the bitmap, and Error; the Glide target callbacks
    // write it.
    var state by remember { mutableStateOf<ZoomableImageState>(ZoomableImageState.Loading) }
    // Incremented by the retry button; because it is a key of the effect below, each increment
    // starts a new load.
    var retryCount by remember { mutableStateOf(0) }

    // Runs again whenever url, context or retryCount changes. onDispose clears the previous target
    // through Glide, which cancels that request before the next one starts.
    DisposableEffect(url, context, retryCount) {
        // Reset first so a retry or a new url shows the spinner again instead of the previous
        // result.
        state = ZoomableImageState.Loading
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                state = ZoomableImageState.Success(resource.asImageBitmap())
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                state = ZoomableImageState.Error
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
        // The context defaults to the application context, so the request is not bound to an
        // activity's lifecycle.
        Glide.with(context).asBitmap().load(url).into(target)
        onDispose { Glide.with(context).clear(target) }
    }

    var containerModifier = modifier
        .fillMaxSize()
        .clip(RectangleShape)
    // Until a bitmap exists, a double tap reports scale 1 to the listener. Once loaded,
    // ZoomableImage handles double taps and reports its own scale.
    if (state !is ZoomableImageState.Success) {
        containerModifier = containerModifier.pointerInput(Unit) {
            detectTapGestures(onDoubleTap = { onScaleChanged?.invoke(1f) })
        }
    }

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The explicit cast is needed because state is a delegated var, which Kotlin does not
        // smart-cast.
        when (state) {
            is ZoomableImageState.Success ->
                ZoomableImage((state as ZoomableImageState.Success).bitmap, onScaleChanged)

            is ZoomableImageState.Error -> ErrorMessage(onRetry = { retryCount++ })
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * Builds a version text from the string resource pattern with three arguments: the package
 * versionName, the value returned by the helper call, and the device SDK level. Package info is
 * queried on every composition.
 */
@Composable
fun buildVersion(): String {
    val context = LocalContext.current
    // Flag 0 asks for the basic package fields, and versionName is among them.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val sdkVersion = Build.VERSION.SDK_INT.toString()
    val buildInfo = androidx.core.view.l_2.L(context)
    val versionName = packageInfo.versionName
    // The arguments fill the pattern in the order version name, build info, SDK level. The !!
    // throws if the package reports no versionName.
    return stringResource(R.string.about_screen_version_pattern, versionName!!, buildInfo, sdkVersion)
}

/**
 * A horizontal-right chevron is sized by height with start padding of half the size. Any other
 * direction is sized by width with vertical padding of a third. With the default 12 dp, that means
 * 6 dp start and 12 dp high, or 4 dp above and below and 12 dp wide.
 */
@Composable
fun Chevron(
    modifier: Modifier,
    size: Dp = 12.dp,
    tintColor: Color,
    direction: ChevronDirection = ChevronDirection.HORIZONTAL_RIGHT,
) {
    val painter = painterResource(id = direction.iconRes)
    Icon(
        painter = painter,
        contentDescription = "chevron",
        modifier = if (direction == ChevronDirection.HORIZONTAL_RIGHT) {
            modifier
                .padding(start = size / 2)
                .height(size)
        } else {
            modifier
                .padding(vertical = size / 3)
                .width(size)
        },
        tint = tintColor,
    )
}

/**
 * Centered column with a broken-image icon, a could-not-load message and a flat button that calls
 * onRetry.
 */
@Composable
fun ErrorMessage(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.padding(Dimens.paddingLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_broken_image),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeLarge),
        )
        Text(
            text = stringResource(id = R.string.screenshot_gallery_could_not_load_text),
            modifier = Modifier.padding(vertical = Dimens.paddingMedium),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // A null elevation makes the button flat.
        HsButton(
            modifier = Modifier.padding(top = Dimens.paddingMedium),
            elevation = null,
            onClick = onRetry,
        ) { Text("Retry") }
    }
}

/**
 * Shows text limited to minimizedMaxLines with an ellipsis. Only when the text really overflows
 * does it show a tappable caption, and tapping it removes the limit. Once expanded, the text stays
 * expanded for the life of this composable.
 */
@Composable
fun ExpandableText(
    text: String,
    expandCaption: String,
    modifier: Modifier = Modifier,
    minimizedMaxLines: Int,
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Latest layout result from the text's onTextLayout; it is null until the first layout.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    Column(modifier = modifier) {
        HsText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else minimizedMaxLines,
            onTextLayout = { textLayoutResult = it },
            style = NorsarixTheme.typography.body,
        )

        // hasVisualOverflow is true only when lines were cut, so short text never shows the
        // caption. The caption first appears after the initial layout writes its result, and it is
        // hidden again after expanding.
        if (!isExpanded && textLayoutResult?.hasVisualOverflow == true) {
            HsText(
                text = expandCaption,
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.cornerRadiusSmall))
                    .clickable { isExpanded = true }
                    .padding(vertical = Dimens.paddingSmall),
                color = NorsarixTheme.colors.primary,
                style = NorsarixTheme.typography.body,
            )
        }
    }
}

/**
 * Fades and scales items in and out when the current item changes.
 */
@Composable
fun FadeInFadeOutWithScale(
    current: ItemState?,
    modifier: Modifier,
    content: @Composable (ItemState) -> Unit,
) {
    // Holds the item list, the last seen current item and a recompose scope. It is remembered
    // without keys, so it lives as long as this composable.
    val state = remember { FadeInFadeOutState() }
    // The list is rebuilt only when current changes; otherwise the running transitions are left
    // untouched.
    if (current != state.current) {
        state.current = current
        // The keys of items still shown or fading are kept in order, and the new current is
        // appended if absent. Switching from A to B leaves [A, B], with A fading out and B
        // becoming visible.
        val keys = state.items.mapTo(mutableListOf<ItemState?>()) { it.key }
        if (!keys.contains(current)) {
            keys.add(current)
        }
        state.items.clear()
        // Null keys are dropped, so setting current to null only fades out the existing items.
        // Every item gets a fresh transition lambda that compares its key with the captured
        // current.
        keys.filterNotNull().mapTo(state.items) { key ->
            FadeInFadeOutItem(key) { children ->
                val isVisible = key == current
                val opacity by animateFloatAsState(
                    targetValue = if (isVisible) 1f else 0f,
                    finishedListener = {
                        if (!isVisible) {
                            // When a hidden item's opacity animation finishes, the item is
                            // removed. The list is not Compose state, so the stored scope is
                            // invalidated to make the box recompose without it.
                            state.items.removeAll { it.key == key }
                            state.scope?.invalidate()
                        }
                    },
                )
                // Outgoing items shrink toward 0.8 while they fade, and the visible item scales to
                // 1.
                val scale by animateFloatAsState(if (isVisible) 1f else 0.8f)
                Box(Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = opacity)) {
                    children()
                }
            }
        }
    }
    Box(modifier = modifier) {
        // Captured on each composition so the finish listener above can force this box to
        // recompose.
        state.scope = currentRecomposeScope
        for (animationItem in state.items) {
            val item = animationItem.key
            // key(item) ties each transition's animation state to its item, so removing an item
            // does not shift state onto the items after it.
            key(item) {
                animationItem.transition { content(item) }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HorizontalSwipeable(
    modifier: Modifier,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    child: @Composable (Modifier) -> Unit,
) {
    // The state starts at anchor 0. confirmStateChange accepts every change, so a swipe past the
    // threshold always settles on a side.
    val swipeableState = rememberSwipeableState(initialValue = 0, confirmStateChange = { true })
    // Starts at 1 so the anchors are distinct before the first measurement, then takes the
    // measured width in pixels.
    var width by remember { mutableStateOf(1f) }
    // Maps -width, 0 and width to states -1, 0 and 1. For a 1080 px wide box, the anchors are
    // -1080, 0 and 1080. With the 0.5 fractional threshold, dragging more than halfway toward a
    // side settles there; otherwise the box returns to 0.
    val anchors by remember { derivedStateOf { mapOf(-width to -1, 0f to 0, width to 1) } }
    // The swipe offset is in pixels and is converted to dp for Modifier.offset.
    val offset = with(LocalDensity.current) { swipeableState.offset.value.toDp() }

    // The effect exists only while an animation runs. When the animation ends it leaves
    // composition, and onDispose calls onDismiss if the state settled on -1 or 1.
    if (swipeableState.isAnimationRunning) {
        DisposableEffect(Unit) {
            onDispose {
                if (swipeableState.currentValue != 0) onDismiss()
            }
        }
    }

    Box(
        modifier = modifier
            .onSizeChanged { width = it.width.toFloat() }
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
                orientation = Orientation.Horizontal,
                enabled = isEnabled,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Only the child is shifted; the outer box stays in place and keeps receiving the swipe
        // gestures.
        child(Modifier.offset(x = offset))
    }
}

@Composable
fun HsBaseButton(
    modifier: Modifier,
    type: ButtonType = ButtonType.RoundDefault,
    onClick: () -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation?,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // RoundDefault maps to the default round shape; every other ButtonType falls back to the large
    // one.
    val shape = when (type) {
        ButtonType.RoundDefault -> ButtonShapes.roundDefault
        else -> ButtonShapes.roundLarge
    }
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Outlined button whose border and content share one color. The default colors dim the content to
 * the disabled alpha, and the border dims with it.
 */
@Composable
fun HsBaseOutlinedButton(
    modifier: Modifier,
    type: ButtonType,
    color: Color,
    onClick: () -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.Transparent,
        contentColor = color,
        disabledContentColor = color.copy(alpha = ContentAlpha.disabled),
    ),
    elevation: Dp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Uses the same shape choice as HsBaseButton.
    val shape = when (type) {
        ButtonType.RoundDefault -> ButtonShapes.roundDefault
        else -> ButtonShapes.roundLarge
    }
    // The elevation argument becomes the border width: positive values are used as given, while
    // zero or negative fall back to 1 dp. The border color is read from colors for the current
    // enabled flag, so it tracks the content color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        shape = shape,
        border = BorderStroke(
            if (elevation > 0.dp) elevation else 1.dp,
            colors.contentColor(enabled).value,
        ),
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Default filled button; it passes through to HsBaseButton with Material's default button colors
 * and content padding.
 */
@Composable
fun HsButton(
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.RoundDefault,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    HsBaseButton(
        modifier = modifier,
        type = type,
        onClick = onClick,
        enabled = enabled,
        elevation = elevation,
        content = content
    )
}

@Composable
fun HsCompletableButton(
    modifier: Modifier,
    enabled: Boolean,
    completed: Boolean,
    inProgress: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Completed takes priority over in progress. Completed blends 12% onSurface over primary, in
    // progress uses the success color, and any other case uses primary.
    val backgroundColor = when {
        completed -> NorsarixTheme.colors.onSurface.copy(alpha = 0.12f)
            .compositeOver(NorsarixTheme.colors.primary)

        inProgress -> NorsarixTheme.colors.success
        else -> NorsarixTheme.colors.primary
    }
    // Clicks are accepted only when enabled and neither completed nor in progress. The disabled
    // colors equal the active ones, so the button keeps its state color instead of greying out.
    HsBaseButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled && !completed && !inProgress,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = Color.White,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = Color.White,
        ),
        content = content
    )
}

@Composable
fun HsDeleteButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Danger-colored filled button with a fixed Delete label. When disabled, it falls back to 12%
    // onSurface over surface, with content at the disabled alpha.
    HsBaseButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = NorsarixTheme.colors.danger,
            contentColor = Color.White,
            disabledBackgroundColor = NorsarixTheme.colors.onSurface.copy(alpha = 0.12f)
                .compositeOver(NorsarixTheme.colors.surface),
            disabledContentColor = NorsarixTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        ),
        content = { Text("Delete") }
    )
}

/**
 * Centered header with an optional 64 dp logo, a single-line title and a multiline subtitle. The
 * vertical padding depends on whether the logo is shown, the orientation and the smallest screen
 * width.
 */
@Composable
fun HsHeader(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String? = null,
    hasLogo: Boolean = true,
) {
    val orientation = LocalConfiguration.current
    // smallestScreenWidthDp is the shorter side of the screen, so it stays the same across
    // rotation.
    val widthDp = orientation.smallestScreenWidthDp

    // Based on screen size & orientation set default padding
    val topPadding = if (hasLogo) {
        // With a logo, portrait screens wider than 360 dp get 50 dp above and below, narrower
        // portrait screens 30 dp, and every other orientation 10 dp. Without a logo the padding is
        // 0. A 411 dp portrait screen gets 50.
        when (orientation.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> when {
                widthDp > 360 -> 50f
                else -> 30f
            }

            else -> 10f
        }
    } else {
        0f
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = topPadding.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (hasLogo) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = "",
                modifier = Modifier.size(64.dp),
            )
        }
        // A null title is skipped, while an empty string still takes up its 18 dp top padding and
        // a line.
        if (title != null) {
            HsSingleLineText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp),
                textAlign = TextAlign.Center,
                style = NorsarixTheme.typography.title,
            )
        }
        if (subtitle != null) {
            HsText(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = NorsarixTheme.typography.body,
            )
        }
    }
}

/**
 * Outlined button in primary with a 1 dp border by default; the elevation value sets the border
 * width.
 */
@Composable
fun HsOutlinedButton(
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.RoundDefault,
    color: Color = NorsarixTheme.colors.primary,
    enabled: Boolean = true,
    elevation: Dp = 1.dp,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    HsBaseOutlinedButton(
        modifier = modifier,
        type = type,
        color = color,
        onClick = onClick,
        enabled = enabled,
        elevation = elevation,
        content = content
    )
}

@Composable
fun HsOutlinedButtonInverted(
    modifier: Modifier,
    type: ButtonType,
    enabled: Boolean,
    elevation: Dp,
    onClick: () -> Unit,
) {
    // Uses the theme's inverted color for the border and content, with an empty content slot.
    HsBaseOutlinedButton(
        modifier = modifier,
        type = type,
        color = NorsarixTheme.colors.inverted,
        onClick = onClick,
        enabled = enabled,
        elevation = elevation,
        content = {}
    )
}

@Composable
fun HsRoundIconButton(
    modifier: Modifier,
    icon: Int,
    backgroundColor: Color,
    contentColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When disabled, the background becomes contentColor at 70% alpha composited over
    // backgroundColor, while the icon keeps contentColor.
    val background = if (enabled) {
        backgroundColor
    } else {
        contentColor.copy(alpha = 0.7f).compositeOver(backgroundColor)
    }
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(CircleShape)
            .background(background),
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = contentColor,
        )
    }
}

@Composable
fun HsScalableSinglelineText(
    text: String,
    modifier: Modifier,
    color: Color = Color.Unspecified,
    fontScale: Float = 1f,
    textAlign: TextAlign? = null,
    style: TextStyle,
) {
    // Single-line, ellipsized form of HsScalableText.
    HsScalableText(
        text = text,
        modifier = modifier,
        color = color,
        fontScale = fontScale,
        textAlign = textAlign,
        style = style,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun HsScalableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontScale: Float,
    textAlign: TextAlign?,
    style: TextStyle,
    maxLines: Int,
    overflow: TextOverflow,
) {
    // Scaled font size, never below 12sp
    val scaledStyle = remember(fontScale, style) {
        // The style size is multiplied by fontScale: 16 sp at 0.5 gives 8 sp, which is raised to
        // 12 sp, while 16 sp at 1.5 gives 24 sp. The copy is rebuilt only when fontScale or style
        // changes.
        val scaledFontSize = style.fontSize * fontScale
        style.copy(fontSize = if (scaledFontSize < 12.sp) 12.sp else scaledFontSize)
    }

    HsText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = scaledStyle,
    )
}

@Composable
fun HsSelectableSingleLineText(
    text: String,
    isSelected: Boolean = false,
    modifier: Modifier,
    color: Color = Color.Unspecified,
    selectedStyle: TextStyle,
    regularStyle: TextStyle,
) {
    // One-line variant of HsSelectableText.
    HsSelectableText(
        text = text,
        isSelected = isSelected,
        modifier = modifier,
        color = color,
        maxLines = 1,
        selectedStyle = selectedStyle,
        regularStyle = regularStyle,
    )
}

@Composable
fun HsSelectableText(
    text: String,
    isSelected: Boolean,
    modifier: Modifier,
    color: Color,
    maxLines: Int,
    selectedStyle: TextStyle,
    regularStyle: TextStyle,
) {
    // Selection swaps the whole TextStyle. A specified color argument still overrides the style's
    // color.
    HsText(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        style = if (isSelected) selectedStyle else regularStyle,
    )
}

@Composable
fun HsSingleLineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle,
) {
    // Both maxLines and minLines are fixed at 1, so the text is exactly one line. The default
    // overflow clips rather than ellipsizes.
    HsText(
        text = text,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = 1,
        minLines = 1,
        onTextLayout = onTextLayout,
        style = style,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HsSwipeRefreshIndicator(
    modifier: Modifier,
    refreshing: Boolean,
    state: PullRefreshState,
) {
    // The indicator has a transparent background and a primary-colored arrow. scale = true makes
    // it grow and shrink as it is pulled in and out.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = NorsarixTheme.colors.primary,
        scale = true,
    )
}

@Composable
fun HsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Size, style, weight and family from style are also passed as explicit parameters. Specified
    // explicit parameters win over the style, and here they carry the same values.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = style.fontSize,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

@Composable
fun HsTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Uses Material's default button shape instead of ButtonType, text-button colors and no
    // elevation. Disabled content is primary at the disabled alpha.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.textButtonColors(
            disabledContentColor = NorsarixTheme.colors.primary.copy(alpha = ContentAlpha.disabled),
        ),
        content = content
    )
}

@Composable
fun HsTimerText(
    text: String,
    modifier: Modifier,
    color: Color,
    maxLines: Int,
    textAlign: TextAlign?,
) {
    // A value of 0 means no override yet, so the timer style's own size and line height apply.
    var fontSizeValue by remember { mutableStateOf(0f) }
    // Keyed on fontSizeValue, so each shrink produces a new size. The line height follows the same
    // value, so lines stay as tall as the font.
    val fontSize by remember(fontSizeValue) {
        derivedStateOf { if (fontSizeValue > 0f) fontSizeValue.sp else TextUnit.Unspecified }
    }
    val lineHeight by remember(fontSizeValue) {
        derivedStateOf { if (fontSizeValue > 0f) fontSizeValue.sp else TextUnit.Unspecified }
    }
    val style = NorsarixTheme.typography.timer.copy(fontSize = fontSize, lineHeight = lineHeight)

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = { result ->
            // Shrinks the text until it fits in a single line
            if (result.didOverflowWidth) {
                // Each layout that overflows its width sets the size to 90% of the size just used,
                // which lays the text out again. For example, 40 sp becomes 36 and then 32.4 until
                // it fits. Nothing in this composable raises the size again.
                fontSizeValue = result.layoutInput.style.fontSize.value * 0.9f
            }
        },
        style = style,
    )
}

/**
 * Glide-backed image that crops to fill its box. The optional loading and failure slots are run
 * with the outer BoxWithConstraints scope as receiver.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@Suppress("LongParameterList")
fun Image(
    model: Any?,
    modifier: Modifier,
    alignment: Alignment,
    contentDescription: String? = null,
    alpha: Float,
    loading: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    failure: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
) {
    BoxWithConstraints(modifier = modifier) {
        // Captured so the placeholder lambdas, which have no such receiver of their own, can call
        // the slots with this box's constraints.
        val boxScope = this
        GlideImage(
            model = model,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            alignment = alignment,
            contentScale = ContentScale.Crop,
            alpha = alpha,
            loading = loading?.let { slot -> placeholder { slot(boxScope) } },
            failure = failure?.let { slot -> placeholder { slot(boxScope) } },
        )
    }
}

@Composable
fun Loading(modifier: Modifier) {
    // Fills the given space and centers the spinner in it.
    Box(modifier = modifier.fillMaxSize()) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Snackbar-styled surface that shows the item's text with 12 dp outer padding and the given shape,
 * colors and elevation.
 */
@Composable
fun NotificationCard(
    modifier: Modifier,
    item: ItemState,
    shape: Shape = NorsarixTheme.shapes.small,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = NorsarixTheme.colors.surface,
    actionColor: Color = SnackbarDefaults.primaryActionColor,
    elevation: Dp = 6.dp,
) {
    // Kept through rememberSaveable, so it survives configuration changes; it is set to true once
    // the card first enters composition.
    val isShown = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isShown.value = true
    }

    Surface(
        modifier = modifier.padding(12.dp),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        // The shown text is item.toString(), so its content depends entirely on that type's
        // toString.
        Text(
            text = item.toString(),
            modifier = Modifier.padding(Dimens.paddingMedium),
        )
    }
}
