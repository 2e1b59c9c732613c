/*
 * Marks feature sets as navigation actions and adds no members of its own.
 */
package app.features.model;

import app.navigation4.NavigationAction;

public interface FeatureSet extends NavigationAction {
}
