/*
 * Recomposition callback that redraws one DayTimeGraphItem with the captured color, selection flag
 * and masks. The incoming flag argument is ignored. The captured changed mask gets bit 0 set
 * before normalization, and the defaults mask is passed through unchanged.
 */
package activity3;

import app.compose.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class DayTimeGraphItemLambda implements Function2 {

    public final DayTimeGraphItem item;
    /**
     * Raw long color value, handed to UiHelpers.DayTimeGraphItem without conversion.
     */
    public final long color;
    public final boolean linePieceSelected;
    public final int changed;
    public final int defaults;

    @Override
    public Object invoke(Object o1,Object o){
        this.invoke((Composer) o1,((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer,int changedFlags){
        long color = this.color;
        boolean selected = this.linePieceSelected;
        // A captured changed of 4 becomes 5 before updateChangedFlags. A captured 1 stays 1.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        UiHelpers.DayTimeGraphItem(this.item,color,selected,composer,flags,defaults);
    }

    public DayTimeGraphItemLambda(DayTimeGraphItem item,long color,boolean linePieceSelected,int changed,int defaults){
        this.item = item;
        this.color = color;
        this.linePieceSelected = linePieceSelected;
        this.changed = changed;
        this.defaults = defaults;
    }
}
