/*
 * Contract that returns a list of items for a given organization entry.
 */
package app.fonts;

import java.util.ArrayList;

import app.reports2.OrganizationEntry;

public interface ItemsProvider {
    ArrayList itemsFor(OrganizationEntry organization);
}
