/*
 * Holds the eleven arguments of a base button and passes them to ComponentsKt.AppBaseButton when
 * the composer invokes it. The incoming flags are only null-checked through getClass. The stored
 * flags go through changedFlags(flags | 1), and count is passed unchanged as the last argument.
 */
package app.ui;

import kotlin.Unit;
import app.dashboard.ModifierParams;
import app.foundation.PaddingValuesBase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier2;
import app.ui3.LayoutSpec;
import app.ui3.ModifierSpec;

public final class ComposableScaffold implements Function2 {
    /**
     * The constructor stores its state parameter in ref and its ref parameter in state. invoke
     * reads them back in that order, so AppBaseButton gets the Modifier2 first and the
     * MarkerPositionLambda second, as given to the constructor.
     */
    public final Modifier2 ref;
    public final MarkerPositionLambda state;
    public final Function0 onClick;

    public final boolean enabled;
    public final ModifierParams theme;
    public final ModifierSpec focus;
    public final LayoutSpec layout;
    public final PaddingValuesBase modifier;
    public final Function3 onChange;
    public final int flags;
    /**
     * Passed unchanged as AppBaseButton's last argument, after the changed flags.
     */
    public final int count;


    public ComposableScaffold(Modifier2 state, MarkerPositionLambda ref, Function0 onClick, boolean enabled, ModifierParams theme, ModifierSpec focus, LayoutSpec layout, PaddingValuesBase modifier, Function3 onChange, int flags, int count) {
        this.ref = state;
        this.state = ref;
        this.onClick = onClick;

        this.enabled = enabled;
        this.theme = theme;
        this.focus = focus;
        this.layout = layout;
        this.modifier = modifier;
        this.onChange = onChange;

        this.flags = flags;
        this.count = count;
    }


    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        flags.getClass();
        int flags2 = this.flags;
        int flags3 = ComposerUtils.changedFlags(flags2 | 1);
        Modifier2 state2 = this.ref;
        MarkerPositionLambda ref2 = this.state;

        Function0 onClick2 = this.onClick;
        boolean enabled2 = this.enabled;
        ModifierParams theme2 = this.theme;
        ModifierSpec focus2 = this.focus;
        LayoutSpec layout2 = this.layout;

        PaddingValuesBase modifier2 = this.modifier;
        Function3 onChange2 = this.onChange;
        int flg0g1 = this.count;
        ComponentsKt.AppBaseButton(state2, ref2, onClick2, enabled2, theme2, focus2, layout2, modifier2, onChange2, composer2, flags3, flg0g1);
        return Unit.INSTANCE;

    }
}
