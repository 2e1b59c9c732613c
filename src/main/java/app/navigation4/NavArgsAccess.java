/*
 * Re-exports the NavArgsHolder singleton as a constant on an interface.
 */
package app.navigation4;

public interface NavArgsAccess {
    public static final NavArgsHolder holder = NavArgsHolder.instance;
}
