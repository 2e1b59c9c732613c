/*
 * Exposes one shared NoOpCallback through instance, built when the class loads.
 */
package app.compose;

public final class NoOpCallback implements NoOpCallbackBase {

  public static final NoOpCallback instance = new NoOpCallback();

}
