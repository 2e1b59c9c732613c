/*
 * Memberless type; each job details event here is also a NavigationAction.
 */
package app.jobdetails;

import app.navigation4.NavigationAction;

public interface JobDetailsEvent extends NavigationAction {
}
