/*
 * Stateless singleton extending the deeplink package's ContextHolder, not the screens one.
 */
package app.status2;

import app.deeplink.ContextHolder;

public final class PlaceholderState extends ContextHolder {
    public static final PlaceholderState INSTANCE = new PlaceholderState();
}
