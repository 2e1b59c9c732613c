/*
 * Builds the timer screen from tracking state. timerScreen turns the tracking, location, device
 * and feature-request inputs into an ordered list of banner summaries. It then stacks a title bar,
 * the banners, the centered project lines and a bottom button row, with an optional map dialog
 * below them. errorBannerList shows each summary as an errorBanner, whose fill, text and trailing
 * indicator depend on the banner level, on whether the screen is tracking, and on the summary's
 * loading and click fields. timerBlock is a separate ring-and-text timer block; timerBlockLayout
 * stacks its three slots centered, and totalSizeOf gives the size of that stack.
 */
package app.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.permissions.rememberPermissionsState
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.ui.components.AppLabel
import app.ui.components.AppText
import app.ui.components.ButtonStyle
import app.ui.components.ChevronIcon
import app.ui.components.IconActionButton
import app.ui.components.PlainTextButton
import app.ui.components.RoundButton
import app.ui.components.RoundContentButton
import app.reports3.MapDialog
import app.ui.system.SystemBarsColors
import app.ui.system.insetsPadding
import app.ui.topbar.ScreenTitle
import app.ui.topbar.screenTitleColors
import com.obleza.Norsarix.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// Timer screen composables.
internal val ContentWidthLarge: Dp = 128.dp - (Dimens.ELEMENT_GAP * 2)
/**
 * Each side loses ELEMENT_GAP, so the ring is that much narrower than 96 dp. timerBlock uses this
 * size while the timer is not running and ContentWidthLarge while it is.
 */
internal val ContentWidthSmall: Dp = 96.dp - (Dimens.ELEMENT_GAP * 2)

/**
 * This is the border thickness of timerBlock's ring. It is a separate value from
 * Dimens.ELEMENT_GAP, which the banners use for spacing.
 */
internal val ElementGap: Dp = 6.dp

/**
 * errorBanner uses this one shape both to clip and to draw the border, so the outline of a
 * transparent banner follows the clipped corners exactly.
 */
internal val RoundedShape: Shape = RoundedCornerShape(12.dp)

/**
 * The outer Box always fills the width, and the caller's modifier goes only to the projects
 * button. That is how timerScreen's center alignment reaches that button while the side buttons
 * align themselves within the full-width Box.
 */
@Composable
internal fun bottomOptions(
    modifier: Modifier,
    showBreak: Boolean,
    showNote: Boolean,
    onProjectsClick: () -> Unit,
    onBreakClick: (() -> Unit)? = null,
    onTimeNoteClick: (() -> Unit)? = null,
    onTaskNoteClick: (() -> Unit)? = null
) = Box(modifier = Modifier.fillMaxWidth()) {
    if (showBreak) {
        // This is tracking mode. The projects button sits wherever the caller's modifier puts it,
        // and the break and note buttons are pinned to the left and right edges of the row.
        RoundButton(
            modifier.testTag("timer_projects_button"),
            ButtonStyle.RoundCircle,
            false,
            1.5.dp,
            onProjectsClick
        )
        // The break button appears only when a callback is given. timerScreen fills showNote with
        // isBreakActive, so this flag follows the break state rather than any note.
        if (onBreakClick != null) {
            IconActionButton(
                Modifier
                    .testTag("timer_break_button")
                    .padding(start = NorsarixTheme.padding.spacing.small)
                    .align(Alignment.CenterStart),
                R.drawable.ic_coffee_icn,
                NorsarixTheme.colors.content,
                NorsarixTheme.colors.primary,
                showNote,
                onBreakClick
            )
        }

        // At most one note button is shown at the right edge. If both note callbacks are set, the
        // task note button wins and the time note button is not composed.
        if (onTaskNoteClick != null) {
            IconActionButton(
                Modifier
                    .testTag("task_note_button")
                    .padding(end = NorsarixTheme.padding.spacing.medium)
                    .align(Alignment.CenterEnd),
                R.drawable.ic_job_note,
                NorsarixTheme.colors.content,
                NorsarixTheme.colors.primary,
                onClick = onTaskNoteClick
            )
        } else if (onTimeNoteClick != null) {
            IconActionButton(
                Modifier
                    .testTag("timer_note_button")
                    .padding(end = NorsarixTheme.padding.spacing.medium)
                    .align(Alignment.CenterEnd),
                R.drawable.ic_time_note,
                NorsarixTheme.colors.content,
                NorsarixTheme.colors.primary,
                onClick = onTimeNoteClick
            )
        }
    } else {
        // This is idle mode. Only a projects button with a list icon is shown, and no break or
        // note actions appear even when callbacks would exist.
        RoundContentButton(
            modifier.testTag("timer_projects_button"),
            ButtonStyle.RoundCircle,
            borderWidth = 1.5.dp,
            onClick = onProjectsClick
        ) {
            Icon(imageVector = Icons.Filled.List, contentDescription = null)
        }
    }
}

/**
 * The banner's look comes from level and isLight. The whole row becomes tappable only when it is
 * not loading and onClose is set; while loading, a spinner replaces the chevron and taps do
 * nothing.
 */
@Composable
internal fun errorBanner(
    modifier: Modifier = Modifier,
    message: String,
    showClose: Boolean,
    onClose: (() -> Unit)?,
    level: BannerLevel,
    isLight: Boolean
) {
    // SEVERE banners take the theme's error gradient and every other level takes the primary
    // gradient. The gradient is only used on dark screens, because light screens override it with
    // white.
    val gradient = if (level == BannerLevel.SEVERE) {
        NorsarixTheme.gradientSystem.error
    } else {
        NorsarixTheme.gradientSystem.primary
    }
    // SEVERE and OPTIONAL banners get a flat white brush on a light screen (two equal stops) or
    // the chosen gradient otherwise. TRANSPARENT banners get a fully clear brush, so only their
    // border shows.
    val background = remember(level, isLight) {
        when (level) {
            BannerLevel.SEVERE, BannerLevel.OPTIONAL ->
                Brush.horizontalGradient(if (isLight) listOf(Color.White, Color.White) else gradient)

            BannerLevel.TRANSPARENT -> Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
        }
    }
    // Light banners and transparent ones on a dark screen use the inverted colors.
    val inverted = isLight && level != BannerLevel.TRANSPARENT || !isLight && level == BannerLevel.TRANSPARENT
    // For example, a SEVERE banner with isLight true is inverted, so its text uses contentInverted
    // on white. A SEVERE banner with isLight false is not inverted, so its text uses content over
    // the error gradient.
    val textColor = if (inverted) NorsarixTheme.colors.contentInverted else NorsarixTheme.colors.content
    // The spinner or chevron takes primary on inverted banners and the regular content color
    // otherwise.
    val closeColor = if (inverted) NorsarixTheme.colors.primary else NorsarixTheme.colors.content
    // The order of modifiers matters here. Horizontal padding comes before the clip, so the gap
    // stays outside the rounded shape. The border and background follow the clip so they keep its
    // corners. The click sits before the inner padding, so the padding is part of the tap area.
    Row(
        modifier = Modifier
            .testTag("timer_error_banner")
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp)
            .padding(horizontal = NorsarixTheme.padding.spacing.extraSmall)
            .clip(RoundedShape)
            .let {
                // Only transparent banners are outlined: white on a light screen and primary on a
                // dark one. Without this outline they would have no visible edge.
                if (level == BannerLevel.TRANSPARENT) {
                    it.border(
                        1.dp,
                        if (isLight) Color.White else NorsarixTheme.colors.primary,
                        RoundedShape
                    )
                } else {
                    it
                }
            }
            .background(background)
            .let { if (!showClose && onClose != null) it.clickable { onClose() } else it }
            .padding(Dimens.ELEMENT_GAP),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 1f weight gives the text all the width the trailing indicator does not take, and
        // long messages are cut with an ellipsis instead of pushing the indicator out.
        AppText(
            message,
            Modifier
                .testTag("timer_error_banner_text")
                .weight(1f),
            textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = NorsarixTheme.typography.caption
        )

        // errorBannerList fills showClose from the summary's isLoading, so true means "request in
        // progress" and shows a 10 dp spinner. The chevron marks a tappable banner, and a banner
        // with no onClose gets no trailing element.
        if (showClose) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(start = Dimens.ELEMENT_GAP)
                    .size(10.dp),
                color = closeColor,
                strokeWidth = 1.dp
            )
        } else if (onClose != null) {
            ChevronIcon(
                modifier = Modifier.padding(start = Dimens.ELEMENT_GAP),
                tint = closeColor
            )
        }
    }
}

/**
 * An empty list composes nothing at all. Otherwise the banners stack with one ELEMENT_GAP spacer
 * between neighbours, and none before the first one.
 */
@Composable
internal fun errorBannerList(modifier: Modifier = Modifier, errors: ImmutableList<Summary>, isLight: Boolean) {
    if (errors.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // This layout step measures the content with the incoming constraints and
                    // places it at the origin at its own size, so the Box takes exactly the height
                    // of the stacked banners.
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                },
            contentAlignment = Alignment.TopCenter
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                for (it in errors.withIndex()) {
                    if (it.index > 0)
                        Spacer(modifier = Modifier.height(Dimens.ELEMENT_GAP))
                    it.value.let {
                        // A string resource id takes priority over literal text. A Summary must
                        // carry one of the two, because with neither set the non-null assertion on
                        // text throws.
                        val message = it.textRes?.let { res -> stringResource(res) } ?: it.text!!
                        errorBanner(
                            modifier = Modifier,
                            message = message,
                            showClose = it.isLoading,
                            onClose = it.onClick,
                            level = it.level,
                            isLight = isLight
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun limitsText(modifier: Modifier = Modifier, text: String, color: Color, fontSize: Float) {
    // Every limits label gets the same test tag, whether it is shown alone or inside the button in
    // limitsView.
    AppLabel(
        text,
        modifier.testTag("timer_limits"),
        color,
        fontSize,
        TextAlign.Center,
        NorsarixTheme.typography.subtitle
    )
}

@Composable
internal fun limitsView(
    modifier: Modifier,
    text: String,
    color: Color,
    useThemeColor: Boolean,
    onClick: (() -> Unit)?,
    fontSize: Float
) {
    // Without a click handler, the label is shown on its own and gets horizontal padding. With
    // one, it is wrapped in a PlainTextButton and that padding is not applied. In both cases,
    // useThemeColor replaces the given color with the theme's error color.
    if (onClick == null) {
        limitsText(
            modifier = modifier.padding(horizontal = Dimens.ELEMENT_GAP),
            text = text,
            color = if (useThemeColor) NorsarixTheme.colors.error else color,
            fontSize = fontSize
        )
    } else {
        PlainTextButton(modifier = modifier.testTag("timer_limits_button"), onClick = onClick) {
            limitsText(
                text = text,
                color = if (useThemeColor) NorsarixTheme.colors.error else color,
                fontSize = fontSize
            )
        }
    }
}

@Composable
internal fun locationTrackingButton(modifier: Modifier, onClick: () -> Unit) {
    // The button has a fixed size of 19 by 25 dp no matter what the caller's modifier constrains.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(19.dp, 25.dp)
    ) {
        Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
    }
}

/**
 * The block shows a ring, a play or close button, and lines of text; the three are stacked by
 * timerBlockLayout.
 */
@Composable
internal fun timerBlock(
    modifier: Modifier = Modifier,
    isRunning: Boolean,
    isPaused: Boolean,
    title: String?,
    isOvertime: Boolean,
    formattedTimer: String,
    projectLineText: String,
    subproject: String?,
    limitsColor: Color,
    indicatorColor: Color,
    textColor: Color,
    onLimitClick: (() -> Unit)? = null,
    onTimerButtonClicked: () -> Unit,
    onProjectClick: (() -> Unit)? = null
) {
    // Overtime overrides paused. For example, when running, paused and not overtime, the ring is
    // drawn at half alpha and the button shows PlayArrow. When running, paused and overtime, the
    // ring is at full color and the button shows Close.
    val showPaused = remember(isPaused, isOvertime) { isPaused && !isOvertime }
    // The slots are passed as 1, 2, 3, but the layout places them in the order ring, text, button,
    // so the button ends up below the text column.
    timerBlockLayout(
        modifier = modifier,
        content1 = {
            Box(
                modifier = Modifier
                    .size(if (isRunning) ContentWidthLarge else ContentWidthSmall)
                    .border(
                        ElementGap,
                        if (showPaused) indicatorColor.copy(alpha = 0.5f) else indicatorColor,
                        CircleShape
                    )
            )
        },
        content2 = {
            IconButton(onClick = onTimerButtonClicked) {
                Icon(
                    imageVector = if (isRunning && !showPaused) Icons.Filled.Close else Icons.Filled.PlayArrow,
                    contentDescription = null
                )
            }
        },
        content3 = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The title turns to the theme error color in overtime and is tappable only when
                // onLimitClick is given. The project line works the same way with onProjectClick.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = if (onLimitClick != null) Modifier.clickable(onClick = onLimitClick) else Modifier,
                        color = if (isOvertime) NorsarixTheme.colors.error else limitsColor
                    )
                }
                Text(text = formattedTimer, color = textColor)
                Text(
                    text = projectLineText,
                    modifier = if (onProjectClick != null) Modifier.clickable(onClick = onProjectClick) else Modifier,
                    color = textColor
                )
                if (subproject != null) {
                    Text(text = subproject, color = textColor)
                }
            }
        }
    )
}

@Composable
internal fun timerBlockLayout(
    modifier: Modifier,
    content1: @Composable () -> Unit,
    content2: @Composable () -> Unit,
    content3: @Composable () -> Unit
) {
    // The minimum sizes are set to zero so that every child is measured at its natural size rather
    // than being stretched to the parent's minimum. Each slot is subcomposed under its index as
    // key, and all the nodes it emits are measured.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = ArrayList<Placeable>()
        // The list order decides how the slots stack vertically: content1 on top, then content3,
        // then content2.
        listOf(content1, content3, content2).forEachIndexed { index, content ->
            subcompose(index, content).mapTo(placeables) { it.measure(looseConstraints) }
        }
        val size = totalSizeOf(placeables)
        // Each child is centered horizontally within the widest one and placed directly below the
        // one before it. For example, with sizes 100x100, 80x60 and 48x48, the total is 100x208.
        // The children go at x 0, 10 and 26, and at y 0, 100 and 160.
        layout(size.width, size.height) {
            var y = 0
            placeables.forEach {
                it.placeRelative((size.width - it.width) / 2, y)
                y += it.height
            }
        }
    }
}

@Composable
internal fun timerContent(
    modifier: Modifier,
    state: TimeTrackingState,
    isRunning: Boolean,
    contentColor: Color,
    backgroundColor: Color
) {
    val trackable = state.details.targetTrackable
    // An inactive target shows only the select-project caption. An active one shows its name and
    // subtitle as two centered lines.
    val lines = if (!trackable.isActive) {
        listOf(stringResource(R.string.tracker_screen_select_project_caption))
    } else {
        listOf(trackable.name, trackable.subtitle)
    }
    // The single column is centered on the parent, so the lines stay in the middle of the weighted
    // space that timerScreen gives this block.
    ConstraintLayout(modifier = modifier) {
        val linesRef = createRef()
        Column(
            modifier = Modifier.constrainAs(linesRef) { centerTo(parent) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            lines.forEach { line ->
                Text(text = line, color = contentColor)
            }
        }
    }
}

/**
 * The screen's look switches on details.isTrackingNow: a gradient background, light banners and
 * the break and note actions while tracking; a plain background and only the projects button
 * otherwise.
 */
@Composable
fun timerScreen(
    modifier: Modifier,
    state: TimeTrackingState,
    trackingFeatureState: TrackingFeatureState,
    onRequestFeature: WidgetCallback?,
    primaryDevice: PrimaryDeviceState?,
    screenState: ScreenState?
) {
    val details = state.details
    val isTracking = details.isTrackingNow
    val ctx = LocalContext.current
    // While not tracking, the plain background calls for dark system bar icons. While tracking,
    // light icons sit on the gradient.
    SystemBarsColors(darkIcons = !isTracking)
    val locationState = trackingFeatureState.locationState
    val permissionsState = locationState?.let { rememberPermissionsState(it.permissions) }
    // The location error is hidden while the permission state says a rationale should be shown.
    // derivedStateOf makes readers update only when that boolean actually flips.
    val hideLocationError by remember(permissionsState) {
        derivedStateOf { permissionsState?.shouldShowRationale == true }
    }
    val locationError = locationState?.error?.takeIf { !hideLocationError }
    val missingWifiScan = trackingFeatureState.missingWifiScan
    // The banner list is rebuilt only when one of these keys changes. Its order is fixed: org
    // mismatch, then location or Wi-Fi scan, then error message, then limits, then non-primary
    // device, then the feature prompt.
    val banners = remember(
        trackingFeatureState.startedTracking,
        missingWifiScan,
        locationError,
        state.errorMessage,
        state.limitsReached,
        details.isTargetInCurrentOrg,
        onRequestFeature,
        primaryDevice
    ) {
        buildList {
            // The org banner needs the target's org name. When the name is null, no banner is
            // added even though the target is in another org.
            if (!details.isTargetInCurrentOrg) {
                details.trackingTargetOrgName?.let {
                    add(
                        Summary(
                            text = ctx.getString(
                                R.string.tracker_screen_different_org,
                                it
                            ),
                            onClick = details.onProjectNameClicked,
                            level = BannerLevel.SEVERE
                        )
                    )
                }
            }
            // A location error takes the place of the missing Wi-Fi scan banner, so at most one of
            // the two is shown.
            if (locationError != null) {
                add(
                    Summary(
                        textRes = R.string.tracker_screen_location_error,
                        onClick = locationState?.onFix
                    )
                )
            } else if (missingWifiScan != null) {
                add(
                    Summary(
                        textRes = R.string.tracker_screen_wifi_scan_missing,
                        level = BannerLevel.SEVERE,
                        onClick = { trackingFeatureState.requestWifiScan(ctx) }
                    )
                )
            }
            state.errorMessage?.let {
                add(Summary(text = it))
            }
            if (state.limitsReached) {
                add(Summary(textRes = R.string.tracker_screen_error_limits_reached))
            }
            // The banner appears only when device state is known and this is not the primary
            // device. Its spinner follows executingRequest.
            if (primaryDevice != null && !primaryDevice.isPrimary) {
                add(
                    Summary(
                        textRes = R.string.non_primary_device_banner_message,
                        onClick = primaryDevice.onClick,
                        isLoading = primaryDevice.executingRequest,
                        level = BannerLevel.OPTIONAL
                    )
                )
            }
            if (onRequestFeature != null) {
                // Only the first two kinds, ordinals 0 and 1, have banner text. Any other kind
                // throws while the list is being built.
                val textRes = when (onRequestFeature.kind.ordinal) {
                    0 -> R.string.edu_banner_track_time_text
                    1 -> R.string.edu_banner_check_tracked_time_text
                    else -> throw NoWhenBranchMatchedException()
                }
                add(
                    Summary(
                        textRes = textRes,
                        level = BannerLevel.SEVERE,
                        onClick = onRequestFeature.action
                    )
                )
            }
        }.toImmutableList()
    }
    val colorPalette = NorsarixTheme.colors
    // While tracking, the primary gradient fills the whole screen. Otherwise the screen uses the
    // palette background.
    val bannerListModifier = when {
        isTracking -> modifier.background(Brush.linearGradient(NorsarixTheme.gradientSystem.primary))
        else -> modifier.background(colorPalette.background)
    }
    val bannerColor = when {
        isTracking -> colorPalette.primary
        else -> colorPalette.background
    }
    // Text and icon colors are derived from bannerColor. That keeps the title readable on
    // whichever background the screen is currently using.
    val contentColor = contentColorFor(bannerColor)
    Box(
        modifier = bannerListModifier
            .fillMaxSize()
            .insetsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center
        ) {
            ScreenTitle(
                title = stringResource(R.string.tracker_screen_timer_title),
                actions = {
                    state.onLocationTrackingClick?.let { locationTrackingButton(Modifier, it) }
                },
                colors = screenTitleColors(containerColor = Color.Transparent, contentColor = contentColor)
            )
            // Passing isTracking as isLight makes the banners white with inverted text on the
            // tracking gradient, and themed on the idle background.
            errorBannerList(errors = banners, isLight = isTracking)
            // The 1f weight lets the project lines take all the vertical space between the banners
            // and the bottom button row.
            timerContent(
                Modifier
                    .weight(1f)
                    .padding(top = 10.dp),
                state,
                isTracking,
                contentColor,
                bannerColor
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = NorsarixTheme.padding.spacing.large)
            ) {
                // Only while tracking are the break and note callbacks passed. When idle,
                // bottomOptions falls back to the single list button.
                if (isTracking) {
                    bottomOptions(
                        Modifier.align(Alignment.Center),
                        showBreak = true,
                        showNote = state.isBreakActive,
                        onProjectsClick = details.onProjectsClicked,
                        onBreakClick = state.onBreakClick,
                        onTimeNoteClick = state.onTimeNoteClick,
                        onTaskNoteClick = state.onTaskNoteClick
                    )
                } else {
                    bottomOptions(
                        Modifier.align(Alignment.Center),
                        showBreak = false,
                        showNote = false,
                        onProjectsClick = details.onProjectsClicked
                    )
                }
            }

            // The map dialog is composed inside the column below the bottom row, and only while
            // the screen state says it is visible.
            if (screenState?.visible == true) {
                MapDialog(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 80.dp),
                    screenState.message,
                    screenState.onDismiss
                )
            }
        }
    }
}

// Widest child and summed heights, for children stacked vertically.
fun totalSizeOf(list: ArrayList<Placeable>): IntSize {
    var height = 0
    var width = 0
    for (element in list) {
        // max keeps the widest child's width seen so far, while the heights add up. For example,
        // widths 100, 80 and 48 with heights 100, 60 and 48 give 100 by 208.
        Math.max(width, element.width).also { width = it }
        height += element.height
    }
    return IntSize(width, height)
}
