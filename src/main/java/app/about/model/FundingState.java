/*
 * Marker type for funding states that is also a NavigationAction; NoFunding, NoneState and
 * TimedValue implement it.
 */
package app.about.model;

import app.navigation4.NavigationAction;

public interface FundingState extends NavigationAction {
}
