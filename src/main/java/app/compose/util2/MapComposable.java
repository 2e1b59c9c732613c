/*
 * Holds the arguments of one MapFloatingButtonBar call so the composer can run that call again.
 * invoke casts its first argument to a Composer, recomputes the changed flags and calls
 * ComposeUtilsKt.MapFloatingButtonBar with every stored value, then returns Unit. The stored
 * changedFlags field is what gets passed, not the second argument of invoke.
 */
package app.compose.util2;

import app.support.Modifier2;

import com.google.maps.android.compose.MapProperties;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.compose.runtime.ComposerUtils;
import app.compose.runtime.Composer;

import kotlin.Unit;

public final class MapComposable implements Function2 {
    public final Modifier2 mapState;
    public final boolean uiEnabled;
    public final MapProperties mapProperties;
    public final boolean flag;
    public final Function0 content;
    public final Function0 update;
    public final int changed;
    public final int changedFlags;

    public MapComposable(Modifier2 mapState, boolean uiEnabled, MapProperties mapProperties, boolean flag, Function0 content, Function0 update, int changed, int changedFlags) {
        this.mapState = mapState;
        this.uiEnabled = uiEnabled;
        this.mapProperties = mapProperties;
        this.flag = flag;
        this.content = content;
        this.update = update;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        Composer composerStored = (Composer) composer;
        // Sets the low bit of the stored changed value before ComposerUtils.updateChangedFlags
        // sees it; for example, changed 6 becomes 7.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        ComposeUtilsKt.MapFloatingButtonBar(mapState,
                uiEnabled,
                mapProperties,
                flag,
                content,
                update,
                composerStored,
                flags,
                this.changedFlags);

        return Unit.INSTANCE;
    }
}
