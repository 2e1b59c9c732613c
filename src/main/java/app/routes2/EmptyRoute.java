/*
 * Field-less RouteArgs exposed through a shared singleton instance.
 */
package app.routes2;

public final class EmptyRoute implements RouteArgs {
    public static final EmptyRoute instance = new EmptyRoute();
}
