/*
 * Generic tab list with a selected index and a change callback.
 */
package tabs

data class TabSwitcherState<T>(
	val tabs: List<T>,
	val selectedIndex: Int,
	val onModeChange: (Int) -> Unit
) {
	/**
	 * Throws when selectedIndex is outside 0 until tabs.size, for example 2 with two tabs.
	 */
	fun selectedTab(): T = tabs[selectedIndex]

	override fun toString(): String =
		"State(tabs=$tabs, selectedIndex=$selectedIndex, onModeChange=$onModeChange)"
}
