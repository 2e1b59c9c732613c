/*
 * Map item that also implements NavArgsProvider, holding a Long key, a label and a raw ArrayList
 * of children.
 */
package app.map.model;

import java.util.ArrayList;

import app.navigation4.NavArgsProvider;

public final class KeyedListItem implements NavArgsProvider, MapItem {
    public final Long key;
    /**
     * The list is stored by reference, so changes made to it elsewhere show through this item.
     */
    public final ArrayList children;
    public final String label;

    public KeyedListItem(Long key, ArrayList children, String label) {
        this.key = key;
        this.children = children;
        this.label = label;
    }
}
