/*
 * Member-less NavigationAction subtype, implemented by ArgumentRouteRef.
 */
package app.navigation4;

public interface NavArgsProvider extends NavigationAction {
}
