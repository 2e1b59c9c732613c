/*
 * A two-argument composable callback that renders TextWithLink with the stored modifier, tile
 * source, enabled flag, surrounding text resources and link map. The values are kept at
 * construction, so each invocation draws with the same inputs.
 */
package feature.signup.view;

import app.compose3.MapTileSource;

import kotlin.jvm.functions.Function2;

import app.support.Modifier2;

import java.util.Map;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;

public final class PermissionStepAction implements Function2 {

    /**
     * Passed as given, so changes made to the map by others show up on the next render.
     */
    public final Map links;

    public final Modifier2 modifier;

    public final MapTileSource tileSource;

    public final boolean enabled;

    public final int preText;

    public final int postText;

    public PermissionStepAction(Modifier2 modifier, MapTileSource tileSource, boolean z, int i, Map map, int i2, int i3) {
        this.modifier = modifier;
        this.tileSource = tileSource;
        this.enabled = z;
        this.preText = i;
        this.links = map;
        this.postText = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh key from keyOf(1) is passed on every invocation; the composer comes from the
        // first argument, and the second argument is ignored.
        int i = ComposerUtils.keyOf(1);
        SignUpViewKt.TextWithLink(
                this.modifier,
                this.tileSource,
                this.enabled,
                this.preText,
                this.links,
                (Composer) obj,
                i,
                this.postText );

        return Unit.INSTANCE;
    }
}
