/*
 * Draws the app's bottom navigation bar. BottomBarNavigation tracks the current route, picks which
 * tab is selected, and turns each TabData into a NavBarItem with icons and a label. It hands these
 * to DrawBar, which draws a themed Surface around DrawBarContent. DrawTabItem renders one tab.
 * Clicks only report the tab's Argument to the caller's onClick, and navigation itself happens
 * elsewhere.
 */
package app.navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import navigation.Argument
import app.sync3.TimesheetTooltipState
import com.norsarix.theme.NorsarixTheme
import com.obleza.Norsarix.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

val barHeight = 64.dp

@Composable
fun BottomBarNavigation(
    tabs: ImmutableList<TabData>,
    navController: NavHostController,
    tooltipState: TimesheetTooltipState,
    onClick: (Argument) -> Unit
) {
    val context = LocalContext.current
    val currentBackStack by navController.currentBackStackEntryAsState()
    // The initial value comes from the back stack entry seen on first composition. Because
    // remember has no key, later changes reach this state only through the listener below.
    var currentRoute by remember {
        mutableStateOf(currentBackStack?.destination?.route)
    }
    // Keeps the current route in sync with navigation changes
    DisposableEffect(navController) {
        // Writing to currentRoute recomposes the bar and recomputes selectedDestination. The
        // effect is keyed on navController, so a new controller gets a fresh listener and the old
        // one is removed in onDispose.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            currentRoute = destination.route
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
    // sortedBy on an enum compares declaration order. This sorted list is used only for the
    // selection lookup, so when several destinations could match a route, the tab type declared
    // first wins.
    val destinations = remember(tabs) {
        tabs.sortedBy { it.type }.map { it.destination }.toImmutableList()
    }
    // A tab is selected when the route begins with its destination's fully qualified class name.
    // For example, route "app.Foo?x=1" matches a destination of class app.Foo. A plain prefix test
    // also lets "app.FooBar" match app.Foo. A null route or no match yields null, and then no tab
    // is highlighted.
    val selectedDestination = remember(destinations, currentRoute) {
        destinations.firstOrNull { destination ->
            currentRoute?.startsWith(destination::class.java.name) == true
        }
    }
    // Items keep the caller's tab order, not the sorted order. Keying on tabs re-reads labels
    // whenever the list changes, for example when a new liveCaption arrives for the timer tab.
    val navBarItems = remember(tabs, context) {
        tabs.map {
            when (it.type) {
                TabType.DASHBOARD -> NavBarItem(
                    destination = it.destination,
                    selectedIconId = R.drawable.ic_dash_outlined,
                    iconId = R.drawable.ic_dash_filled,
                    label = context.getString(R.string.bottom_nav_bar_dashboard_label),
                    active = false
                )

                TabType.TIMESHEETS -> NavBarItem(
                    destination = it.destination,
                    selectedIconId = R.drawable.ic_time_outlined,
                    iconId = R.drawable.ic_time_filled,
                    label = context.getString(R.string.bottom_nav_bar_timesheets_label),
                    active = false
                )

                // A non-null liveCaption replaces the default timer label and marks the item
                // active. When it is null, the item falls back to the string resource with active
                // false.
                TabType.TIMER -> {
                    val newLabel = it.liveCaption
                    NavBarItem(
                        destination = it.destination,
                        selectedIconId = R.drawable.ic_timer_outlined,
                        iconId = R.drawable.ic_timer_filled,
                        label = newLabel
                            ?: context.getString(R.string.bottom_nav_bar_timer_label),
                        active = newLabel != null
                    )
                }

                TabType.REPORTS -> NavBarItem(
                    destination = it.destination,
                    selectedIconId = R.drawable.ic_report_outlined,
                    iconId = R.drawable.ic_report_filled,
                    label = context.getString(R.string.bottom_nav_bar_reports_label),
                    active = false
                )

                TabType.MORE -> NavBarItem(
                    destination = it.destination,
                    selectedIconId = R.drawable.ic_more_outlined,
                    iconId = R.drawable.ic_more_filled,
                    label = context.getString(R.string.bottom_nav_bar_more_label),
                    active = false
                )
            }
        }.toImmutableList()
    }

    DrawBar(navBarItems, selectedDestination, tooltipState, onClick)
}

@Composable
fun DrawBar(
    items: ImmutableList<NavBarItem>,
    currentDestination: Argument?,
    tooltipState: TimesheetTooltipState,
    onClick: (Argument) -> Unit
) {
    val palette = NorsarixTheme.colors

    // backgroundDeep is used both as the surface colour and as the tab bar colour passed to
    // DrawBarContent, so the two match.
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = palette.backgroundDeep,
        elevation = BottomNavigationDefaults.Elevation
    ) {
        DrawBarContent(
            tabBarColor = palette.backgroundDeep,
            currentDestination = currentDestination,
            items = items,
            tooltipState = tooltipState,
            onClick = onClick
        )
    }
}

@Composable
fun RowScope.DrawTabItem(
    item: NavBarItem,
    selected: Boolean,
    onClick: (Argument) -> Unit,
) {
    val selectedColor = NorsarixTheme.colors.borderStrong
    val normalColor = NorsarixTheme.colors.primary

    // Selection state and both theme colours are passed to the icon and label helpers, which
    // choose the appearance.
    BottomNavigationItem(
        selected = selected,
        onClick = { onClick(item.destination) },
        icon = {
            TabIconComposable(selected, item, selectedColor, normalColor).invoke(currentComposer, 0)
        },
        modifier = Modifier
            .fillMaxHeight(),
        label = {
            TabLabelComposable(selected, item, selectedColor, normalColor).invoke(currentComposer, 0)
        }
    )
}
