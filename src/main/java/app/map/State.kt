/*
 * Holds the tab switcher state and the getting-started cards, listed by LocationType.
 */
package app.map

import app.dispatch5.MixedCaseFunction
import tabs.TabSwitcherState

data class State(
    val tabSelectorState: TabSwitcherState,
    val gettingStartedCards: List<LocationType>
) {
    companion object {
        /**
         * INITIAL offers ME then TEAM, passes 0 and MixedCaseFunction(16) to TabSwitcherState, and
         * starts with no cards.
         */
        val INITIAL = State(
            tabSelectorState = TabSwitcherState(
                listOf(
                    LocationType.ME,
                    LocationType.TEAM
                ), 0, MixedCaseFunction(16)
            ),
            gettingStartedCards = emptyList()
        )
    }
}
