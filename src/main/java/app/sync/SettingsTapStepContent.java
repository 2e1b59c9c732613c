/*
 * Composable text for a "tap this item" instruction. When invoked with a composer, it resolves the
 * item name and passes it with the tap template to l_2.j0, returning that AnnotatedText.
 */
package app.sync;

import com.obleza.Norsarix.R;

import kotlin.jvm.functions.Function2;

import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;

import androidx.core.view.l_2;

import app.compose3.AnnotatedText;

import app.resources.StringResources;

/* compiled from: Objects.kt */
public final class SettingsTapStepContent implements Function2 {
    public final int resId;

    public SettingsTapStepContent(int resId) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        ((Integer) num).intValue();
        ComposerImpl $composer = (ComposerImpl) obj;
        // This group is closed by end(false) below, and the trace bracket sits inside it.
        $composer.start(63094412);
        if (ComposerKt.isTraceEnabled()) {
            ComposerKt.recordSourceInfo("com.obleza.service.permission.SettingsStep.Tap.<init>.<anonymous> (Objects.kt:55)");
        }
        String stringResource = StringResources.stringResource($composer, this.resId);
        // The item name is the single argument for the tap template.
        AnnotatedText annotatedText = l_2.j0(R.string.permissions_settings_dialog_step_tap, new Object[]{stringResource}, $composer);
        if (ComposerKt.isTraceEnabled()) {
            ComposerKt.traceEventEnd();
        }
        $composer.end(false);
        return annotatedText;
    }
}
