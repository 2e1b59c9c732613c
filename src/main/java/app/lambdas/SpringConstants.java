/*
 * Shared constants built once at class load. They are two ScreenshotsState values that differ only
 * in their first argument, 0.4 versus 0.0, and a SharedFactories of kind 0, whose ease and
 * transfer return their input unchanged.
 */
package app.lambdas;

public abstract class SpringConstants {
    public static final ScreenshotsState mediumSpring;

    public static final ScreenshotsState lowSpring;

    public static final SharedFactories noneFactory;

    static {
        ScreenshotsState screenshotsState = new ScreenshotsState(0.4f, 0.2f);
        mediumSpring = screenshotsState;
        ScreenshotsState screenshotsState2 = new ScreenshotsState(0.0f, 0.2f);
        lowSpring = screenshotsState2;
        new ScreenshotsState(0.4f, 1.0f);
        noneFactory = new SharedFactories(0);
    }
}
