/*
 * Base for one line of dialog instructions, kept as a two-argument function that renders that
 * line's text.
 */
package app.sync;

import kotlin.jvm.functions.Function2;

public abstract class SettingsStep {
    public final Function2 step;
    public SettingsStep(Function2 step) {
        this.step = step;
    }
}
