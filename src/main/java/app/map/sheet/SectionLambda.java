/*
 * Composable callback that replays a SelectedContent call. It keeps both modifiers, the Identified
 * item, the action, the enabled and selected flags and the change mask, and passes them back in
 * the same order each time it is invoked.
 */
package app.map.sheet;

import app.support.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.map.ui.Identified;
import n1.Composer;
import app.coroutines.util.n0_2;

public final class SectionLambda implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final Identified item;
    public final Modifier contentModifier;
    public final int changed;
    public final boolean enabled;
    public final boolean selected;

    public SectionLambda(
            Modifier modifier,
            Modifier contentModifier,
            Identified item,
            Function0 action,
            boolean enabled,
            boolean selected,
            int changed) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.item = item;
        this.action = action;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p2 = ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        Modifier contentModifier = this.contentModifier;
        Identified item = this.item;
        Function0 action = this.action;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        // Bit 0 is forced on before n1.b0_2.J, so for example a stored changed of 0 becomes 1 and
        // 6 becomes 7. The composer from p1 is the only argument taken from the call itself.
        int t0 = this.changed | 1;
        int i = n1.b0_2.J(t0);
        MapComponentsKt.SelectedContent(modifier, contentModifier, item, action, enabled, selected, (Composer) p1, i);
        return n0_2.a;
    }
}
