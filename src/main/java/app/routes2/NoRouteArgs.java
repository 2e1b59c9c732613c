/*
 * Field-less RouteArgs exposed through a shared singleton instance.
 */
package app.routes2;

public final class NoRouteArgs implements RouteArgs {
    public static final NoRouteArgs instance = new NoRouteArgs();
}
