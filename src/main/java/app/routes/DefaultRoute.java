/*
 * Default route with no fields, used through one shared static instance.
 */
package app.routes;

public final class DefaultRoute implements Route {
    public static final DefaultRoute instance = new DefaultRoute();
}
