/*
 * Rebuilds an Android menu from the entries produced by the supplier. Each text entry becomes an
 * always-shown item with a click listener. On API 28 and later, each icon entry is handed to a
 * helper along with the anchor's context.
 */
package app.contextmenu

import app.ui.DeferredAction
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.l_2
import app.dispatch4.LambdaAction
import u0.ContextMenuData
import u0.MenuGroupMarker
import u0.MenuIconItem
import u0.MenuItemCallback

class ContextMenuPopulator(
    val callbacks: EventChannelHolder,
    val itemsSupplier: DeferredAction,
    val clickHandler: LambdaAction,
    val anchorView: View,
) {
    fun populate(menu: Menu): Boolean {
        val data = itemsSupplier.invoke() as ContextMenuData?
        if (data == null) return false
        menu.clear()

        val items = data.items
        val size = items.size
        // Item ids and orders share one counter that starts at 1, so entries text, icon, text get
        // ids 1, 2, 3. Group ids also start at 1 and grow only at group markers.
        var itemIndex = 1
        var groupIndex = 1
        for (i in 0 until size) {
            val component = items[i]
            if (component is MenuItemCallback) {
                menu.add(groupIndex, itemIndex, itemIndex++, component.label).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener(MenuItemClickListener(component, this@ContextMenuPopulator))
                }
            } else if (component is MenuIconItem) {
                // Below API 28 icon entries are skipped and consume no id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    l_2.e(menu, itemIndex++, anchorView.context, component.payload, component.extras)
                }
            } else if (component is MenuGroupMarker) {
                ++groupIndex
            }
        }
        return true
    }
}
