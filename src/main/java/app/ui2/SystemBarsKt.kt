/*
 * Lets composables request status and navigation bar colors. Each ColorSystemBars call adds a
 * snapshot of its settings to the list from LocalColorSystemBars and removes it when it leaves.
 * ColorSystemBarsProvider owns that list, seeds it with a "main" entry, and applies whatever
 * last() returns to the activity through enableEdgeToEdge. Calls outside the provider add to the
 * local's default list, which the provider does not read.
 */
package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import app.theme.AppTheme
import java.util.UUID

public val LocalColorSystemBars: ProvidableCompositionLocal<ItemList<SystemBarsConfigSnapshot>> =
    staticCompositionLocalOf { ItemList() }

@Composable
public fun ColorSystemBars(
    tag: String,
    backgroundColor: Color,
    lightStatusBar: Boolean,
    navigationColor: Color,
    lightNavBar: Boolean
) {
    val systemBarsList = LocalColorSystemBars.current
    // Keyed on all five arguments, so changing any one of them builds a new snapshot and restarts
    // the effect below.
    val configSnapshot = remember(
        tag,
        backgroundColor,
        lightStatusBar,
        navigationColor,
        lightNavBar
    ) {
        SystemBarsConfigSnapshot(
            tag = tag,
            backgroundColor = backgroundColor,
            lightStatusBar = lightStatusBar,
            navigationColor = navigationColor,
            lightNavBar = lightNavBar
        )
    }
    val configState = rememberUpdatedState(configSnapshot)

    // When the snapshot changes, the old effect is disposed first and removes the previous
    // snapshot before the new one is added, so each call holds one entry at a time.
    DisposableEffect(systemBarsList, configSnapshot) {
        systemBarsList.add(configSnapshot)

        onDispose { systemBarsList.remove(configSnapshot) }
    }

    // Drops the latest configuration of this call once it leaves the composition
    DisposableEffect(systemBarsList) {
        onDispose {
            systemBarsList.remove(configState.value)
        }
    }
}

/**
 * The default lightNavBar compares the navigation color's luminance with 0.5: white (1.0) gives
 * true and black (0.0) gives false.
 */
@Composable
public fun ColorSystemBars(
    backgroundColor: Color = AppTheme.colors.overlay,
    lightStatusBar: Boolean,
    navigationColor: Color = AppTheme.colors.shadow,
    lightNavBar: Boolean = navigationColor.luminance() > 0.5f
) {
    // Remembered, so the tag stays the same for this call across recompositions and differs from
    // the tags of other calls.
    val defaultTag = remember {
        UUID.randomUUID().toString()
    }
    ColorSystemBars(
        tag = defaultTag,
        backgroundColor = backgroundColor,
        lightStatusBar = lightStatusBar,
        navigationColor = navigationColor,
        lightNavBar = lightNavBar
    )
}

@Composable
public fun ColorSystemBarsProvider(
    backgroundColor: Color = AppTheme.colors.overlay,
    lightStatusBar: Boolean,
    navigationColor: Color = AppTheme.colors.shadow,
    lightNavBar: Boolean,
    content: @Composable () -> Unit
) {
    // The seed entry is built once from the arguments of the first composition and is never
    // updated. The ColorSystemBars call below adds an entry with the current arguments.
    val systemBarsList = remember {
        val list = ItemList<SystemBarsConfigSnapshot>()
        list.add(
            SystemBarsConfigSnapshot(
                tag = "main",
                backgroundColor = backgroundColor,
                lightStatusBar = lightStatusBar,
                navigationColor = navigationColor,
                lightNavBar = lightNavBar
            )
        )
        list
    }

    val currentConfigState = remember { derivedStateOf { systemBarsList.last() } }

    val currentActivity = LocalActivity.current
    // as? gives null when the result is not a ComponentActivity. In that case no bar styles are
    // applied, but the list is still provided.
    val componentActivity = currentActivity?.let { androidx.core.view.l_2.s(it) } as? ComponentActivity

    if (componentActivity != null) {
        val currentConfig = currentConfigState.value

        // Keyed on the active snapshot, so enableEdgeToEdge runs again only when a different
        // snapshot becomes active.
        DisposableEffect(currentConfig) {
            val activeConfig = currentConfigState.value
            val statusBarColor = activeConfig.backgroundColor.toArgb()
            val navigationBarColor = activeConfig.navigationColor.toArgb()
            componentActivity.enableEdgeToEdge(
                statusBarStyle = if (activeConfig.lightStatusBar) {
                    // The light style passes the same color as both of its scrim arguments, while
                    // the dark style takes a single scrim.
                    SystemBarStyle.light(statusBarColor, statusBarColor)
                } else {
                    SystemBarStyle.dark(statusBarColor)
                },
                navigationBarStyle = if (activeConfig.lightNavBar) {
                    SystemBarStyle.light(navigationBarColor, navigationBarColor)
                } else {
                    SystemBarStyle.dark(navigationBarColor)
                }
            )
            // Nothing is undone on dispose, so the last applied bar styles stay on the activity.
            onDispose { }
        }
    }

    CompositionLocalProvider(
        LocalColorSystemBars provides systemBarsList
    ) {
        // This call is composed before content, so its entry is added ahead of entries from
        // ColorSystemBars calls inside content.
        ColorSystemBars(
            tag = "main",
            backgroundColor = backgroundColor,
            lightStatusBar = lightStatusBar,
            navigationColor = navigationColor,
            lightNavBar = lightNavBar
        )
        content()
    }
}
