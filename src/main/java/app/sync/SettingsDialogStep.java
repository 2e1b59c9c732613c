/*
 * Pairs a dialog's title resource with its body content and the descriptor listing the steps. The
 * int-based constructor wraps a rationale string resource in PermissionStepContent to act as the
 * body.
 */
package app.sync;

import kotlin.jvm.functions.Function3;

import kotlinx.serialization.Serializable;

@Serializable
public final class SettingsDialogStep {
    public final int titleRes;
    public final Function3 content;
    /**
     * Despite its name, this holds the descriptor with the step list, not another
     * SettingsDialogStep.
     */
    public final SettingsDialogDescriptor dialogStep;

    public SettingsDialogStep(int i, Function3 content, SettingsDialogDescriptor dialogStep) {
        this.titleRes = i;
        this.content = content;
        this.dialogStep = dialogStep;
    }

    public SettingsDialogStep(int i, int i2, SettingsDialogDescriptor dialogStep) {
        this(i, new PermissionStepContent(i2), dialogStep);
    }
}
