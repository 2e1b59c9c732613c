/*
 * Base for feature errors that the user can act on. Subclasses supply a composable description and
 * a resolve action that takes a Context. The default button text is read inside its own composer
 * group.
 */
package app.sync;

import android.content.Context;

import com.obleza.Norsarix.R;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;

import app.resources.StringResources;

/* compiled from: Features.kt */
public abstract class ResolvableFeatureException extends RuntimeException {
    public static final int RESOLVE_TEXT_KEY_FLAG =  0;
    public abstract String description(Composer $this$description);

    public abstract void resolve(Context context);

    public String resolveButtonText(ComposerImpl $composer) {
        // start here must pair with end(false) below; an unmatched group corrupts the composer's
        // group structure.
        $composer.start(-1911939539);
        if (ComposerKt.isTraceEnabled()) {
            // Source info is recorded only while tracing is on, and traceEventEnd is then called
            // before the group closes.
            ComposerKt.recordSourceInfo("com.obleza.service.permission.ResolvableFeatureException.resolveButtonText (Features.kt:342)");
        }
        String stringResource = StringResources.stringResource($composer, R.string.permissions_button_fix_text);
        if (ComposerKt.isTraceEnabled()) {
            ComposerKt.traceEventEnd();
        }
        $composer.end(false);
        return stringResource;
    }
}
