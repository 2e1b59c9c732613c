/*
 * Single shared FormScreenState with no state of its own, reached through INSTANCE.
 */
package app.core3;

public final class DefaultHandler implements FormScreenState {
    public static final DefaultHandler INSTANCE = new DefaultHandler();
}
