/*
 * Bridges an Android menu item click to a MenuItemCallback. It invokes the callback's onClick with
 * the populator's callbacks object and returns true, which tells Android the click was consumed.
 */
package app.contextmenu;

import android.view.MenuItem;

import app.menu.MenuItemCallback;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    public final MenuItemCallback menuHandler;
    public final ContextMenuPopulator data;
    
    public MenuItemClickListener(final MenuItemCallback menuHandler, final ContextMenuPopulator data) {
        this.menuHandler = menuHandler;
        this.data = data;
    }
    
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        this.menuHandler.onClick.invoke(this.data.callbacks);
        return true;
    }
}
