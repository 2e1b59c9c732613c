/*
 * Builds the map screen in Compose. MapScreen collects the view model's UI state and map items,
 * then wraps the map in a bottom sheet that shows the selected item. It hands that state to
 * Content2, which sets up location permissions, the camera, the map type and the map properties
 * before passing everything to MapLayout. MapContent draws the GoogleMap with a location source, a
 * view-based clustering algorithm and click handlers that forward to the caller's callbacks.
 * Smaller composables supply an error view with a top bar, a permission rationale dialog that
 * opens the app's system settings page, and a drag handle for the sheet.
 */
package app.map.ui

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.features.MapFeature
import app.features.rememberFeatureState
import app.model.AppError
import app.theme.LocalColors
import app.ui.components.AppOverlays
import app.ui.components.DialogState
import app.ui.components.LocalMessageHost
import app.ui.components.OnScreenAppear
import app.ui.components.OnScreenResume
import app.ui2.SystemBars
import app.ui.components.consumeInsetsWithFlags
import app.ui.error.ErrorContent
import app.ui.error.rememberErrorState
import app.ui.topbar.TopBar
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.obleza.Norsarix.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

val appBarHeight = 56.dp

/**
 * Inside MapContent, a parameter with the same name shadows this value.
 */
val contentPadding = 15.dp

/**
 * Gathers map-wide state and passes it to MapLayout. The opt-in is required because
 * rememberMultiplePermissionsState is an experimental Accompanist API.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun Content2(
    uiState: MapUiModel,
    members: ImmutableList<MapDataItem>,
    sites: ImmutableList<MapDataItem>,
    actions: MapActions,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val layoutDirection = LocalLayoutDirection.current
    // Tracks coarse and fine location together, and each permission result is forwarded to the UI
    // model.
    val locationPermissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
        onPermissionsResult = { uiState.onLocationPermissionsResult(it) },
    )

    val featureState = rememberFeatureState(MapFeature)
    // Keyed only on featureState, so refresh runs once per feature-state instance. It uses the
    // uiState captured at launch, not later values.
    LaunchedEffect(featureState) {
        featureState.refresh(context, uiState)
    }

    // The camera starts at 0,0 with zoom 0 until something else moves it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 0f)
    }

    // Camera drag threshold in pixels used to tell user gestures apart from programmatic moves
    val dragThreshold = remember(density) { with(density) { 20.dp.roundToPx() } }
    // dragThreshold is not a key, so a later density change does not reach an interactivity object
    // that already exists. At density 2.0 the threshold is 40 px.
    val cameraInteractivity = remember(cameraPositionState) {
        CameraInteractivity(cameraPositionState, dragThreshold)
    }
    // observe runs until the composition leaves or the camera state instance changes, at which
    // point the effect is cancelled.
    LaunchedEffect(cameraPositionState) {
        cameraInteractivity.observe()
    }

    // Both values are saveable, so the menu state and the chosen map type survive configuration
    // changes.
    val isMapTypeMenuExpanded = rememberSaveable { mutableStateOf(false) }
    val mapType = rememberSaveable { mutableStateOf(MapType.NORMAL) }

    // Rebuilt whenever the my-location flag or the map type changes. minZoomPreference stops the
    // user from zooming out past level 1.
    val mapProperties = remember(uiState.isMyLocationEnabled, mapType.value) {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = uiState.isMyLocationEnabled,
                mapType = mapType.value,
                minZoomPreference = 1f,
            )
        )
    }

    // These settings are fixed for the life of the composition; only .value is ever read.
    val mapUiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = true,
            )
        )
    }

    // False when the selection is not a UserSelection or its status is null; true only when that
    // status reports tracking.
    val isTracking = (uiState.selection as? UserSelection)?.status?.isTracking == true
    val isNormalMap = mapType.value == MapType.NORMAL

    // Status bar icons are dark only for MapType.NORMAL; every other map type gets light icons.
    SystemBars(
        darkIcons = isNormalMap,
        navigationBarColor = LocalColors.current.surface,
    )

    // The effect is not restarted when uiState changes, so syncCameraWithSelection receives the
    // uiState from its first launch.
    LaunchedEffect(cameraPositionState) {
        syncCameraWithSelection(cameraPositionState, uiState)
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize().consumeInsetsWithFlags(1)) {
        MapLayout(
            focusManager = focusManager,
            uiState = uiState,
            isTracking = isTracking,
            coroutineScope = coroutineScope,
            isMapTypeMenuExpanded = isMapTypeMenuExpanded,
            members = members,
            mapType = mapType,
            locationPermissionState = locationPermissionState,
            mapProperties = mapProperties.value,
            layoutDirection = layoutDirection,
            cameraPositionState = cameraPositionState,
            sites = sites,
            cameraInteractivity = cameraInteractivity,
            actions = actions,
            density = density,
            mapUiSettings = mapUiSettings.value,
        )
    }
}

/**
 * The sheet is visible only when a selected item exists and its visible flag is true. User-driven
 * visibility changes are reported back to the UI model.
 */
@Composable
internal fun RootContent(
    uiState: MapUiModel,
    content: @Composable () -> Unit,
) {
    AppOverlays.BottomSheet(
        visible = uiState.selectedItem?.visible == true,
        onVisibleChange = { uiState.onSelectedItemVisibilityChange(it) },
        sheetContent = { SelectedItemSheet(uiState) },
        content = { content() },
    )
}

/**
 * Shows a full-screen error below a titled top bar with back navigation. Retry comes from the
 * error content, and an extra button triggers onSecondaryAction.
 */
@Composable
internal fun MapInternalErrorView(
    modifier: Modifier,
    error: AppError,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    val errorState = rememberErrorState(error, false)
    Column(modifier = modifier) {
        TopBar(
            title = stringResource(R.string.map_title),
            onNavigationClick = onBack,
        )
        ErrorContent(
            modifier = modifier.fillMaxSize(),
            state = errorState,
            onRetry = onRetry,
            isFullScreen = true,
        ) {
            ErrorActionButton(onClick = onSecondaryAction)
        }
    }
}

/**
 * The view model serves as both the state source and the MapActions sink for Content2.
 */
@Composable
fun MapScreen(
    modifier: Modifier = Modifier,
    viewModel: MapViewModel,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val mapItems = viewModel.mapItems.collectAsStateWithLifecycle()
    // The returned state is discarded. Collecting with minActiveState DESTROYED keeps the location
    // flow subscribed for as long as this composable is composed, even while the lifecycle is
    // stopped.
    viewModel.locationState.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.DESTROYED)

    RootContent(uiState.value) {
        Content2(
            uiState = uiState.value,
            members = mapItems.value.members,
            sites = mapItems.value.sites,
            actions = viewModel,
        )
    }

    // The view model's appear handler and refresh are wired to the screen's appear and resume
    // hooks.
    OnScreenAppear(viewModel::onScreenAppear)
    OnScreenResume(viewModel::refresh)
}

/**
 * Composes nothing while show is false. Confirming opens this app's system details page through a
 * package URI and then dismisses the dialog.
 */
@Composable
fun PermissionRationaleDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    if (show) {
        // Not keyed, so context and onDismiss are captured when the dialog first appears. Hiding
        // the dialog drops this state, and it is rebuilt the next time show becomes true.
        val dialogState = remember {
            DialogState(
                title = R.string.map_permission_rationale_title,
                message = R.string.map_permission_rationale_message,
                onDismissRequest = onDismiss,
                onConfirm = {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        )
                    )
                    onDismiss()
                },
                onCancel = onDismiss,
                confirmText = R.string.map_permission_rationale_open_settings_text,
                cancelText = R.string.common_button_back_text,
            )
        }
        AppOverlays.Dialog(dialogState)
    }
}

/**
 * Clipping before the background rounds the 36 by 4 dp bar into a pill shape.
 */
@Composable
internal fun PullHandle(modifier: Modifier) {
    Spacer(
        modifier = modifier
            .clip(CircleShape)
            .background(LocalColors.current.divider)
            .size(width = 36.dp, height = 4.dp),
    )
}

/**
 * Renders the GoogleMap with clustering and location support. Marker, cluster, map and my-location
 * clicks are routed to the callbacks passed in.
 */
@Composable
internal fun MapContent(
    modifier: Modifier,
    cameraPositionState: CameraPositionState,
    contentPadding: PaddingValues,
    uiSettings: MapUiSettings,
    properties: MapProperties,
    onItemClick: (MapDataItem) -> Unit,
    onClusterClick: (MapDataItem) -> Unit,
    onMapClick: () -> Unit,
    members: ImmutableList<MapDataItem>,
    sites: ImmutableList<MapDataItem>,
    selection: MapSelection,
    locationUpdates: Flow<Location>,
    onLocationSettingsResult: () -> Unit,
    onUserLocationClick: () -> Unit,
) {
    val messageHost = LocalMessageHost.current
    val density = LocalDensity.current
    val context = LocalContext.current
    // Throws ClassCastException if the hosting context is not a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val markerSize = context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size)
    // onLocationSettingsResult is called on every result, and the returned value is ignored.
    val settingsLauncher = rememberLauncherForActivityResult(j.i_2()) { onLocationSettingsResult() }
    val coroutineScope = rememberCoroutineScope()

    // The source is recreated only when the update flow or the launcher changes. It shares this
    // composition's coroutine scope.
    val locationSource = remember(locationUpdates, settingsLauncher) {
        MapLocationSource(coroutineScope, locationUpdates, settingsLauncher, messageHost, context, activity)
    }

    // Created once with a zero view size; the real size arrives from onSizeChanged on the map.
    val algorithm = remember { NonHierarchicalViewBasedAlgorithm<MapDataItem>(0, 0) }
    // Starts null. The whole state holder is passed to MapMarkers rather than just its value.
    val clusterManager = remember { mutableStateOf<ClusterManager<MapDataItem>?>(null) }
    // Lets the my-location handler read the newest cluster manager without adding it to that
    // handler's remember keys.
    val currentClusterManager = rememberUpdatedState(clusterManager.value)

    // Recomputed only when the selection changes; true only for a UserSelection whose status is
    // tracking.
    val isTracking = remember(selection) { selection is UserSelection && selection.status.isTracking }
    // Null when the selection is not a UserSelection or when it has no last location.
    val selectedLocationId = remember(selection) { (selection as? UserSelection)?.lastLocation?.id }

    // Recreated when density, marker size, camera state, members, tracking or the selected
    // location change. The cluster manager is always read through currentClusterManager at click time.
    val myLocationClickHandler = remember(density, markerSize, cameraPositionState, members, isTracking, selectedLocationId) {
        { location: Location ->
            showUserLocation(
                location = location,
                density = density,
                markerSize = markerSize,
                cameraPositionState = cameraPositionState,
                clusterManager = currentClusterManager.value,
                isTracking = isTracking,
                members = members,
                selectedLocationId = selectedLocationId,
                onClusterClick = onClusterClick,
                onItemClick = onItemClick,
                coroutineScope = coroutineScope,
                onUserLocationClick = onUserLocationClick,
            )
        }
    }

    // Shared by map and point-of-interest clicks
    val mapClickHandler = remember { { _: Any -> onMapClick() } }

    GoogleMap(
        modifier = modifier.onSizeChanged { size ->
            with(density) {
                // Converts the measured pixel size to whole dp for the algorithm. For example,
                // 1080 by 1920 px at density 3.0 becomes 360 by 640.
                algorithm.updateViewSize(size.width.toDp().value.toInt(), size.height.toDp().value.toInt())
            }
        },
        cameraPositionState = cameraPositionState,
        properties = properties,
        locationSource = locationSource,
        uiSettings = uiSettings,
        onMapClick = mapClickHandler,
        onMyLocationClick = myLocationClickHandler,
        onPOIClick = mapClickHandler,
        contentPadding = contentPadding,
    ) {
        // Runs inside the map's content scope, so markers and clusters for members and sites are
        // drawn on this map.
        MapMarkers(
            onItemClick = onItemClick,
            isTracking = isTracking,
            members = members,
            sites = sites,
            activity = activity,
            algorithm = algorithm,
            context = context,
            density = density,
            coroutineScope = coroutineScope,
            cameraPositionState = cameraPositionState,
            selection = selection,
            selectedLocationId = selectedLocationId,
            clusterManager = clusterManager,
        )
    }
}
