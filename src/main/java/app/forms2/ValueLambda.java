package app.forms2;

import kotlin.jvm.functions.Function0;
import app.runtime.AnimatedOffset;
import app.unit.Density;
import app.unit.Dp;
import app.unit.DpSize;

public final class ValueLambda implements Function0 {
    public final int $$default;
    public final Density $this_SubcomposeMenuItemContentOrNull;
    public final AnimatedOffset $sizeState1;

    public ValueLambda(Density density, AnimatedOffset animationState, int i) {
        this.$$default = i;
        this.$this_SubcomposeMenuItemContentOrNull = density;
        this.$sizeState1 = animationState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 takes the high-word path; other values take the low-word path.
        switch (this.$$default) {
            case 0: {
                // Upper 32 bits of the packed size.
                int i = (int) (((DpSize) this.$sizeState1.getValue()).packedValue >> 32);
                // The shifted high word is used as an int and converted by the captured density. For
                // example, packedValue 0x0000000500000030 gives i = 5.
                float f = this.$this_SubcomposeMenuItemContentOrNull.toDp(i);
                return new Dp(f);
            }
            default: {
                int i = (int) (((DpSize) this.$sizeState1.getValue()).packedValue & 0xffffffffL);
                float f = this.$this_SubcomposeMenuItemContentOrNull.toDp(i);
                return new Dp(f);
            }
        }
    }
}
