package app.compose2;

import components.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Replays a LabelButton call with the captured arguments whenever the composer invokes it again.
 */
public final class ComposableContent implements Function2 {
    public final Modifier2 style;
    public final String label;
    public final int flags;
    public final Integer icon;
    public final Function0 onClick;
    public final int changedBits;

    public ComposableContent(
            Modifier2 style,
            String label,
            int flags,
            Integer icon,
            Function0 onClick,
            int changed,
            int changedBits
    ) {
        this.style = style;
        this.label = label;
        this.flags = flags;
        this.icon = icon;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed).intValue();
        Modifier2 modifier = this.style;
        String labelValue = this.label;
        int flagsValue = this.flags;
        Integer iconId = this.icon;
        Function0 onClick = this.onClick;
        int flags = this.changedBits;
        // The changed flags are rebuilt from 1 on every call. They do not come from the changed
        // argument.
        int newFlags = ComposerUtils.updateChangedFlags(1);
        // changedBits goes through unchanged as the last argument, after the rebuilt flags.
        ValueHolder.LabelButton(modifier, labelValue, flagsValue, iconId, onClick, composerInstance, newFlags, flags);
        return Unit.INSTANCE;
    }
}
