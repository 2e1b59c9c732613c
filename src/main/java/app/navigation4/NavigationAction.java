package app.navigation4;

/**
 * Base of the actions, events and effects that screens hand to their ActionHandler. It declares no
 * members: implementers and callers only pass NavigationAction values on.
 */
public interface NavigationAction {
}
