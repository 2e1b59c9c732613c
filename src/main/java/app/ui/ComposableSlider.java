/*
 * Holds the arguments of an outlined button and passes them to ComponentsKt.AppOutlinedButton when
 * the composer invokes it. The int fields do not hold what their names say. onClick is the flags
 * value that goes through changedFlags(onClick | 1), and onDismiss is passed unchanged as the last
 * argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier2;

public final class ComposableSlider implements Function2 {
    public final Modifier2 ref;
    public final MarkerPositionLambda state;

    public final long animation;
    public final boolean isPlaceholder;
    public final float onRefresh;
    public final Function0 anchor;
    public final Function3 isLoading;
    /**
     * The source of the changed flags; for example, 2 becomes changedFlags(3).
     */
    public final int onClick;
    /**
     * Passed unchanged as AppOutlinedButton's final int argument.
     */
    public final int onDismiss;

    public ComposableSlider(Modifier2 ref, MarkerPositionLambda state, long animation, boolean isPlaceholder, float onRefresh, Function0 anchor, Function3 isLoading, int onClick, int onDismiss) {
        this.ref = ref;
        this.state = state;

        this.animation = animation;
        this.isPlaceholder = isPlaceholder;
        this.onRefresh = onRefresh;
        this.anchor = anchor;
        this.isLoading = isLoading;

        this.onClick = onClick;
        this.onDismiss = onDismiss;

    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        flags.getClass();
        int flg0g1 = this.onClick;
        int changedFlags = ComposerUtils.changedFlags(flg0g1 | 1);
        Modifier2 ref2 = this.ref;
        MarkerPositionLambda state2 = this.state;
        long animation2 = this.animation;
        boolean isPlaceholder2 = this.isPlaceholder;
        float onRefresh2 = this.onRefresh;
        Function0 anchor2 = this.anchor;
        Function3 isLoading2 = this.isLoading;
        int onClick2 = this.onDismiss;
        ComponentsKt.AppOutlinedButton(ref2, state2, animation2, isPlaceholder2, onRefresh2, anchor2, isLoading2, composer2, changedFlags, onClick2);
        return Unit.INSTANCE;
    }

}
