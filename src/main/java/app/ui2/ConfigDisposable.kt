/*
 * Removes the snapshot currently held in configState from config's item list when disposed.
 */
package app.ui2

import n1.f1_2
import n1.l0_2

class ConfigDisposable(
    val config: KeyedItemList,
    val configState: f1_2
) : l0_2 {
    override fun dispose() {
        val previous = configState.value as SystemBarsConfigSnapshot
        config.items.remove(previous)
    }
}
