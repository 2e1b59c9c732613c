/*
 * AuthHandler with no members of its own, shared through the INSTANCE singleton.
 */
package app.auth3;

public final class NoOpAuthHandler implements AuthHandler {
    public static final NoOpAuthHandler INSTANCE = new NoOpAuthHandler();
}
