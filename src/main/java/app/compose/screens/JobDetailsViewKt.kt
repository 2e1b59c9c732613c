/*
 * Builds the job details screen with Jetpack Compose. jobDetailsScreen collects the view model's
 * screen state and alert-dialog flows, passes the state to content, and connects lifecycle and
 * refresh effects to the view model. content places a note-image preview dialog and an assignees
 * bottom sheet over JobDetailsList. Whether each of these shows depends on nullable fields of
 * JobDetailsState, and user changes go back through that state's callbacks. The other functions
 * build single sections (title bar, client, address with a fixed mini map, instructions, time
 * details, notes with thumbnails), and placeholderList chooses a loading skeleton for each list
 * index.
 */
package app.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.obleza.Norsarix.R
import app.datastatus.rememberDataStatusSwitcherState
import app.job.JobStatus2
import app.reports2.ReportMember
import app.scaffold.NotificationScaffold
import app.theme.Dimens
import app.theme.NorsarixShapes
import app.theme.NorsarixTheme
import app.theme.TextPlaceholder
import app.ui.DayTime
import app.ui.ExpandableText
import app.ui.HsSingleLineText
import app.ui.HsText
import app.ui.Image
import app.ui.PlaceholderType
import app.ui.ScheduledRange
import app.ui.placeholder
import app.ui.shapedPlaceholder
import app.ui.avatar.AvatarView
import app.ui.avatar.InitialsAvatar
import app.ui.avatar.avatarSize
import app.ui2.AlertDialogState
import app.ui2.Dialogs
import app.ui2.LifecycleEffect
import app.ui2.RefreshContentEffect

/**
 * One row of the assignees sheet, with the member's avatar followed by their name on a single
 * line, centred vertically.
 */
@Composable
fun assigneeListItem(modifier: Modifier, member: ReportMember) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(member = member)
        HsSingleLineText(
            member.name,
            modifier = Modifier.padding(start = Dimens.tinySpacing),
            style = NorsarixTheme.typography.subtitle
        )
    }
}

/**
 * Sheet body for the assignees dialog: a header whose action button calls onAddAssignee, a
 * scrolling list with one assigneeListItem per member in list order, and bottom spacing. An empty
 * list leaves only the header and spacer.
 */
@Composable
fun assigneesContent(list: List<ReportMember>, onAddAssignee: () -> Unit) {
    Column {
        Box(modifier = Modifier.fillMaxWidth()) {
            NotificationScaffold(
                title = stringResource(id = R.string.job_details_popup_assignees_title),
                actions = { AddAssigneeButton(onClick = onAddAssignee) }
            )
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Items are keyed by position, so reordering the list recomposes rows by index rather
            // than by member.
            items(list) { member ->
                assigneeListItem(Modifier.fillMaxWidth(), member)
            }
        }
        Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
    }
}

@Composable
fun attachmentImage(modifier: Modifier, attachment: Attachment) {
    // The caller's modifier comes first in the chain, so anything it adds, such as the click
    // handler from noteItem, wraps the clipped and sized thumbnail.
    Image(
        model = attachment.thumbnailUrl,
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.attachmentCornerRadius))
            .size(Dimens.attachmentSize),
        contentDescription = "image_thumbnail",
        cornerRadius = 0.dp
    )
}

/**
 * Client section with a title, the avatar and name, and an optional tappable phone row that hands
 * the number to openPhoneDialer.
 */
@Composable
fun clientInfo(modifier: Modifier, client: ClientInfo) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        HsSingleLineText(
            stringResource(id = R.string.job_details_section_title_client),
            textAlign = TextAlign.Start,
            style = NorsarixTheme.typography.title
        )
        Row(
            modifier = Modifier.padding(top = Dimens.smallSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is skipped when the name is blank, but the name text below is still
            // composed, so the row keeps its place with empty text.
            if (client.name.isNotBlank()) {
                InitialsAvatar(
                    name = client.avatar.name,
                    color = client.avatar.background.color,
                    imageUrl = client.avatar.imageUrl,
                    showBorder = true
                )
            }
            HsText(
                client.name,
                modifier = Modifier.padding(start = Dimens.tinySpacing),
                style = NorsarixTheme.typography.regular
            )
        }
        // With no phone number the whole phone row is left out; otherwise `it` is the non-null
        // number, used both as the label and as the value sent to openPhoneDialer.
        client.phone?.let {
            // Clip comes before clickable so the press feedback keeps the rounded shape. Padding
            // comes after clickable, so the vertical padding is inside the touch area.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.clickableCornerRadius))
                    .clickable { openPhoneDialer(context, client, it) }
                    .padding(vertical = Dimens.smallSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_phone),
                    "phone",
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = NorsarixTheme.colors.primary
                )
                HsSingleLineText(
                    it,
                    modifier = Modifier.padding(start = Dimens.smallSpacing),
                    color = NorsarixTheme.colors.primary,
                    style = NorsarixTheme.typography.link
                )
            }
        }
    }
}

/**
 * Draws the screen body from one JobDetailsState snapshot. The preview dialog and the bottom sheet
 * are declared here so they sit above JobDetailsList, and both are driven only by state fields.
 */
@Composable
fun content(modifier: Modifier, state: JobDetailsState) {
    val dataStatus = rememberDataStatusSwitcherState(state.dataStatus, state.error == null)
    noteAttachmentPreviewDialog(state.selectedNoteImage, state.title, state.onCloseNoteImage)
    // With no assigneesDialogState the sheet is kept hidden and its content is empty. Visibility
    // changes, such as a swipe-down, are reported through onAssigneesVisibleChange and not kept
    // here.
    Dialogs.BottomSheet(
        visible = state.assigneesDialogState?.visible ?: false,
        shape = NorsarixShapes.bottomSheet,
        onVisibleChange = { state.onAssigneesVisibleChange(it) },
        sheetContent = {
            state.assigneesDialogState?.let { dialog ->
                assigneesContent(dialog.assignees, state.onHideAssignees)
            }
        }
    ) {
        JobDetailsList(modifier, state, dataStatus)
    }
}

/**
 * Details section with a title, an optional job title text, and, when time is present, three
 * caption/value rows for worked, started and stopped times.
 */
@Composable
fun details(modifier: Modifier, title: String, time: TimeDetails?) {
    Column(modifier = modifier) {
        HsSingleLineText(
            stringResource(id = R.string.job_details_section_title_details),
            modifier = Modifier.padding(horizontal = Dimens.mediumSpacing),
            textAlign = TextAlign.Start,
            style = NorsarixTheme.typography.title
        )
        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        if (title.isNotBlank()) {
            HsText(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.mediumSpacing),
                style = NorsarixTheme.typography.regular
            )
        }
        // A null time leaves out all three rows. Only the last row passes false, so the two
        // dividers appear between rows and none follows the stopped time.
        time?.run {
            timeDetailsRow(
                modifier = Modifier.fillMaxWidth(),
                caption = stringResource(R.string.job_details_time_worked_caption),
                value = time.workedTime, true
            )
            timeDetailsRow(
                modifier = Modifier.fillMaxWidth(),
                caption = stringResource(R.string.job_details_time_started_caption),
                value = time.startedAt, true
            )
            timeDetailsRow(
                modifier = Modifier.fillMaxWidth(),
                caption = stringResource(R.string.job_details_time_stopped_caption),
                value = time.stoppedAt, false
            )
        }
    }
}

/**
 * Shows the view model's alert dialog only while one is present. A null value removes it on the
 * next recomposition.
 */
@Composable
fun drawAlertDialog(dialog: AlertDialogState?) {
    dialog?.also {
        Dialogs.AlertDialog(state = dialog)
    }
}

@Composable
fun instructions(modifier: Modifier, text: String) {
    Column(modifier = modifier) {
        HsSingleLineText(
            stringResource(id = R.string.job_details_section_title_instructions),
            textAlign = TextAlign.Start,
            style = NorsarixTheme.typography.title
        )
        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        // The instructions text is cut to three lines, and the "show more" caption is passed to
        // ExpandableText for expanding it.
        ExpandableText(
            text = text,
            maxLines = 3,
            moreCaption = stringResource(id = R.string.job_details_show_more_caption)
        )
    }
}

/**
 * Entry point for the screen. Both flows are collected as Compose state, so every new emission
 * recomposes content or the alert dialog.
 */
@Composable
fun jobDetailsScreen(modifier: Modifier, viewModel: JobDetailsViewModel) {
    val state: State<JobDetailsState> = viewModel.stateFlow.collectAsState()
    val dialog: State<AlertDialogState?> = viewModel.mutableState.collectAsState()
    content(modifier, state.value)
    // Screen lifecycle events go to onScreenAppear, and refresh requests go to refresh. Both are
    // method references, so the view model owns all reloading.
    LifecycleEffect(onEvent = viewModel::onScreenAppear)
    RefreshContentEffect(viewModel::refresh)
    drawAlertDialog(dialog = dialog.value)
}

@Composable
fun jobTitleBar(
    modifier: Modifier,
    title: String,
    status: JobStatus2,
    assignees: List<ReportMember>,
    onBack: () -> Unit
) {
    // The back button sits at the start, centred vertically. The title fills the width between the
    // back button and the parent's end. The status toolbar goes under the title, lined up with its
    // start.
    ConstraintLayout(modifier = modifier) {
        val (backButton, titleText, statusToolbar) = createRefs()
        BackButton(
            onClick = onBack,
            modifier = Modifier.constrainAs(backButton) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            }
        )
        HsSingleLineText(
            title,
            modifier = Modifier.constrainAs(titleText) {
                start.linkTo(backButton.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // fillToConstraints limits the title to the space between its links, so a long
                // title cannot push past the parent's end.
                width = Dimension.fillToConstraints
            },
            style = NorsarixTheme.typography.title
        )
        StatusToolbar(
            status = status,
            assignees = assignees,
            modifier = Modifier.constrainAs(statusToolbar) {
                start.linkTo(titleText.start)
                top.linkTo(titleText.bottom)
            }
        )
    }
}

/**
 * Address section, drawn only when location is non-null: a title, the address text, and a mini map
 * centred on the coordinates with the given radius in metres.
 */
@Composable
fun locationInfo(modifier: Modifier, location: LocationDetails2?) {
    location?.also {
        Column(modifier = modifier.fillMaxWidth()) {
            HsSingleLineText(
                stringResource(id = R.string.job_details_section_title_address),
                textAlign = TextAlign.Start,
                style = NorsarixTheme.typography.title
            )
            HsText(
                location.address,
                modifier = Modifier.padding(top = Dimens.smallSpacing),
                style = NorsarixTheme.typography.regular
            )
            // Height is set before padding, so the whole block is mapHeight tall and the map
            // itself gets mapHeight minus regularSpacing.
            miniMap(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.mapHeight)
                    .padding(top = Dimens.regularSpacing),
                latitude = location.latitude,
                longitude = location.longitude,
                radiusM = location.radius
            )
        }
    }
}

@Composable
fun miniMap(modifier: Modifier, latitude: Double, longitude: Double, radiusM: Float) {
    val context = LocalContext.current

    val latLng = remember(latitude, longitude) { LatLng(latitude, longitude) }

    // Bounds covering the radius around the location in all four directions
    val bounds = remember(latLng, radiusM) {
        // Headings are degrees clockwise from north, so these four points are the north, east,
        // south and west edges of the radius. With radiusM = 100 the box spans about 200 m each
        // way, and the camera can fit the whole circle. It is rebuilt only when latLng or radiusM changes.
        LatLngBounds.builder()
            .include(SphericalUtil.computeOffset(latLng, radiusM.toDouble(), 0.0))
            .include(SphericalUtil.computeOffset(latLng, radiusM.toDouble(), 90.0))
            .include(SphericalUtil.computeOffset(latLng, radiusM.toDouble(), 180.0))
            .include(SphericalUtil.computeOffset(latLng, radiusM.toDouble(), 270.0))
            .build()
    }

    // This block runs only when the camera state is first created, so the first target is kept. A
    // later change of latitude or longitude does not move the camera here.
    val cameraPosition = rememberCameraPositionState {
        position = CameraPosition.builder().target(latLng).build()
    }

    // The marker state is remembered, and its position is also set on every composition, so the
    // marker follows new coordinates even though the camera is not reset.
    val markerState = rememberUpdatedMarkerState(position = latLng)
    markerState.position = latLng

    // Remembered without keys, because the settings never change: every gesture and the zoom
    // controls are turned off, so the map only shows the location.
    val uiSettings = remember {
        MapUiSettings(
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        )
    }

    BoxWithConstraints(modifier = modifier) {
        MiniMapContent(cameraPosition, uiSettings, radiusM, latLng, markerState, bounds, context)
    }
}

/**
 * Shows the full-screen preview of a note attachment only while an image is selected. Dismissing
 * the dialog and the preview's own close action both call onClose, which should clear the
 * selection in the state.
 */
@Composable
fun noteAttachmentPreviewDialog(
    image: SelectedNoteImage?,
    title: String,
    onClose: () -> Unit
) {
    image?.let {
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            NoteAttachmentPreview(it.data, it.index, onClose, title)
        }
    }
}

/**
 * One note: a header with the author's avatar and name on the left and the time on the right, then
 * the message, then the attachment thumbnails wrapped over as many lines as needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun noteItem(modifier: Modifier, item: NoteDataItem, onClick: (NoteDataItem, Int) -> Unit) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AvatarView(member = item.member, dnd = true)
                HsText(
                    item.member.name,
                    modifier = Modifier.padding(start = Dimens.smallSpacing),
                    style = NorsarixTheme.typography.smaller
                )
            }
            HsText(
                item.time,
                color = NorsarixTheme.colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                style = NorsarixTheme.typography.small
            )
        }
        HsText(
            item.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.extraSmallSpacing),
            style = NorsarixTheme.typography.regular
        )
        FlowRow(modifier = Modifier.fillMaxWidth()) {
            // Each thumbnail reports its own position in item.attachments, so onClick receives the
            // note plus the index of the tapped image, for example 2 for the third thumbnail.
            item.attachments.forEachIndexed { index, attachment ->
                attachmentImage(Modifier.clickable { onClick(item, index) }, attachment)
            }
        }
    }
}

/**
 * Notes section: a title followed by one noteItem per entry in list order. An empty list shows
 * only the title.
 */
@Composable
fun notes(modifier: Modifier, items: List<NoteDataItem>, onAttachmentClick: (NoteDataItem, Int) -> Unit) {
    Column(modifier = modifier) {
        HsSingleLineText(
            stringResource(id = R.string.job_details_section_title_notes),
            textAlign = TextAlign.Start,
            style = NorsarixTheme.typography.title
        )
        items.forEach {
            noteItem(
                modifier = Modifier.padding(vertical = Dimens.smallSpacing).fillMaxWidth(),
                item = it,
                onAttachmentClick
            )
        }
    }
}

/**
 * Loading skeleton for a details-like item: a title bar 30% of the width, then a row of three
 * bars. Weights are three times 1 plus 2 for the blank box, so each bar gets one fifth of the row
 * minus its end padding, and the last two fifths stay empty.
 */
@Composable
fun LazyItemScope.placeholderDetails() {
    Column(
        modifier = Modifier
            .animateItem()
            .padding(top = Dimens.largeSpacing)
            .padding(horizontal = Dimens.mediumSpacing)
    ) {
        Row {
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.3f)
                    .placeholder(PlaceholderType.Text)
            )
        }
        Row(modifier = Modifier.padding(top = Dimens.smallSpacing)) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .padding(end = Dimens.smallSpacing)
                        .height(12.dp)
                        .weight(1f)
                        .placeholder(PlaceholderType.Text)
                )
            }
            Box(modifier = Modifier.weight(2f))
        }
    }
}

/**
 * Chooses a skeleton by list position: 0 gives the title row with three avatar circles, 1 and 2
 * give details blocks, 3 gives the map box, and any other index gives a title bar with a text
 * block.
 */
@Composable
fun LazyItemScope.placeholderList(index: Int) {
    when (index) {
        0 -> {
            Row(
                modifier = Modifier
                    .animateItem()
                    .padding(horizontal = Dimens.mediumSpacing)
                    .padding(top = Dimens.smallSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text bar and the spacer both have weight 1, so the bar takes half of the
                // width left after the three fixed-size avatar circles.
                Box(
                    modifier = Modifier
                        .height(Dimens.placeholderHeight)
                        .weight(1f)
                        .placeholder(PlaceholderType.Text)
                )
                Spacer(modifier = Modifier.weight(1f))
                repeat(3) {
                    Box(
                        modifier = Modifier
                            .padding(start = Dimens.tinySpacing)
                            .size(avatarSize)
                            .placeholder(PlaceholderType.Circle)
                    )
                }
            }
        }
        1, 2 -> placeholderDetails()
        3 -> {
            // Height comes before padding, like the real map, so the rounded placeholder fills
            // mapHeight minus the top and side padding, with the marker icon centred on it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.mapHeight)
                    .padding(top = Dimens.largeSpacing)
                    .padding(horizontal = Dimens.mediumSpacing),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .shapedPlaceholder(RoundedCornerShape(Dimens.mapCornerRadius))
                )
                Icon(
                    painterResource(R.drawable.ic_placeholder_map_marker),
                    null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified
                )
            }
        }
        else -> {
            Column(
                modifier = Modifier
                    .animateItem()
                    .padding(top = Dimens.largeSpacing)
                    .padding(horizontal = Dimens.mediumSpacing)
            ) {
                Row {
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .fillMaxWidth(0.3f)
                            .placeholder(PlaceholderType.Text)
                    )
                }
                TextPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.smallSpacing)
                )
            }
        }
    }
}

/**
 * Passes the scheduled start and end, plus the time zone string, straight to ScheduledRange.
 */
@Composable
fun scheduledInfo(modifier: Modifier, start: DayTime, end: DayTime, timeZone: String) {
    ScheduledRange(modifier = modifier, start = start, end = end, timeZone = timeZone)
}

/**
 * A caption on the left and a value on the right, followed by spacing. The divider under the row
 * is drawn only when spinnerVisible is true; details passes false for its last row.
 */
@Composable
fun timeDetailsRow(modifier: Modifier, caption: String, value: String, spinnerVisible: Boolean) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.regularSpacing)
                .padding(horizontal = Dimens.mediumSpacing),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            HsText(caption, style = NorsarixTheme.typography.smaller)
            HsText(value, style = NorsarixTheme.typography.regular)
        }
        Spacer(modifier = Modifier.height(Dimens.regularSpacing))
        if (spinnerVisible) {
            Divider(
                modifier = Modifier
                    .padding(start = Dimens.mediumSpacing)
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }
}
