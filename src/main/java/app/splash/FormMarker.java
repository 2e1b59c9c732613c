package app.splash;

import app.navigation4.NavigationAction;

/**
 * Marker interface implemented by {@link EmptyMarker} and {@link NullableLong}.
 */
public interface FormMarker extends NavigationAction {
}
