/*
 * A "tap this item" instruction, whose text is rendered from the given string resource.
 */
package app.sync;

public final class SettingsTapStep extends SettingsStep {
    public SettingsTapStep(int i) {
        super(new SettingsTapStepContent(i));
    }
}
