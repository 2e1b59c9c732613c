/*
 * Recomposition callback that redraws a day-time graph from a captured modifier and graph data.
 * ClassId 0 calls UiHelpers.thisWeekGraph and any other value calls
 * DashboardScreenViewKt.dayTimeGraph. The constructor's changed argument and the incoming flags
 * are both ignored, and fixed masks go to updateChangedFlags instead.
 */
package activity3;

import app.compose.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.map.DashboardScreenViewKt;
import app.support.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class DayGraphLambda implements Function2 {

    public final int classId;
    public final Modifier2 modifier;
    public final DayTimeGraphData data;

    @Override
    public Object invoke(Object o1,Object o){
        this.invoke((Composer) o1,((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer,int changedFlags){
        Modifier2 modifier = this.modifier;
        DayTimeGraphData data = this.data;
        switch(this.classId){
            case 0: {
                // Fixed mask 1, whatever changedFlags holds.
                int flags = ComposerUtils.updateChangedFlags(1);
                UiHelpers.thisWeekGraph(modifier,data,composer,flags);
                break;
            }
            default: {
                // Fixed mask 65, which is 64 + 1 and sets bit 0 and bit 6.
                int flags = ComposerUtils.updateChangedFlags(65);
                DashboardScreenViewKt.dayTimeGraph(modifier,data,composer,flags);
                break;
            }
        }
    }

    /**
     * The changed argument is accepted but never stored, so it has no effect on either call.
     */
    public DayGraphLambda(Modifier2 modifier,DayTimeGraphData data,int changed,int classId){
        this.classId = classId;
        this.modifier = modifier;
        this.data = data;
    }
}
