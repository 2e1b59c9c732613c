/*
 * Composable text for a "select this option" instruction. When invoked with a composer, it looks
 * up the option's name and hands it with the select template to l_2.j0, returning that
 * AnnotatedText.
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
public final class SettingsSelectStep implements Function2 {
    public final  int resId;

    public SettingsSelectStep(int resId) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        ((Integer) num).intValue();
        ComposerImpl $composer = (ComposerImpl) obj;
        // Opens a keyed group that must be closed by end(false) before returning.
        $composer.start(-816392401);
        if (ComposerKt.isTraceEnabled()) {
            ComposerKt.recordSourceInfo("com.obleza.service.permission.SettingsStep.Select.<init>.<anonymous> (Objects.kt:72)");
        }
        String stringResource = StringResources.stringResource($composer, this.resId);
        // The resolved name is the only format argument given to the select template.
        AnnotatedText annotatedText =   l_2.j0(R.string.permissions_settings_dialog_step_select, new Object[]{stringResource}, $composer);
        if (ComposerKt.isTraceEnabled()) {
            ComposerKt.traceEventEnd();
        }
        $composer.end(false);
        return annotatedText;
    }
}
