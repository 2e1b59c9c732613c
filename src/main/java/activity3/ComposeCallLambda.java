/*
 * Recomposition callback that replays one of five composables, chosen by classId, with three
 * captured arguments and a captured changed mask. Each invoke casts the composer argument, reads
 * the captured objects as that composable's parameter types and passes changed | 1 through
 * updateChangedFlags. The objects are positional. A caller must store them in first, second and
 * third in the order the selected case expects, or the casts throw ClassCastException.
 */
package activity3;

import app.coroutines.util.AppUtils;
import kotlin.Unit;
import app.core.Listener;
import app.forms2.FormItem;
import app.forms2.PaddingValues;
import kotlin.jvm.functions.Function2;
import app.graph.CalendarScreenState;
import app.graph.TabContent;
import app.graph.WeeklyReportsKt;
import app.support.Modifier2;
import app.compose.util2.ComposeUtilsKt;

import composable.ComposableLambda;

import java.util.List;

import navigation.BackStackEntry;

import runtime.Composer;
import runtime.ComposerUtils;

import saveable.StateHolder;

public final class ComposeCallLambda implements Function2 {

    /**
     * Values 0 to 3 select the first four cases. Every other value, including 4, reaches the
     * default case.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Mask recorded at construction. Every case uses it in place of the flag argument that invoke
     * receives.
     */
    public final int changed;

    @Override
    public Object invoke(Object o1,Object o){
        Composer composer;
        switch(this.classId){
            case 0: {
                // The second argument is unboxed only as a cast check: a non-Number fails here.
                // Its value is discarded in every case.
                composer = (Composer) o1;
                ((Number) o).intValue();
                Modifier2 modifier = (Modifier2) this.first;
                String title = (String) this.second;
                Listener listener = (Listener) this.third;
                int changed = this.changed;
                // Each case sets bit 0 of the captured mask before normalizing it. A captured 4,
                // for example, becomes 5 before updateChangedFlags.
                com.bumptech.glide.c_2.c(modifier,title,listener,composer,ComposerUtils.updateChangedFlags(changed | 1));
                break;
            }
            case 1: {
                composer = (Composer) o1;
                ((Number) o).intValue();
                Modifier2 modifier = (Modifier2) this.first;
                CalendarScreenState state = (CalendarScreenState) this.second;
                TabContent content = (TabContent) this.third;
                int changed = this.changed;
                WeeklyReportsKt.CalendarScaffoldContent(modifier,state,content,composer,ComposerUtils.updateChangedFlags(changed | 1));
                break;
            }
            case 2: {
                composer = (Composer) o1;
                ((Number) o).intValue();
                FormItem item = (FormItem) this.first;
                String error = (String) this.second;
                PaddingValues padding = (PaddingValues) this.third;
                int changed = this.changed;
                item.MultiLineItemError(error,padding,composer,ComposerUtils.updateChangedFlags(changed | 1));
                break;
            }
            case 3: {
                composer = (Composer) o1;
                ((Number) o).intValue();
                Modifier2 modifier = (Modifier2) this.first;
                String title = (String) this.second;
                List items = (List) this.third;
                int changed = this.changed;
                AppUtils.listItem(modifier,title,items,(Composer) composer,ComposerUtils.updateChangedFlags(changed | 1));
                break;
            }
            // Reached for classId 4 and any value outside 0 to 3. For example, classId 9 also
            // calls ProvideNavOwners.
            default: {
                composer = (Composer) o1;
                ((Number) o).intValue();
                BackStackEntry entry = (BackStackEntry) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                int changed = this.changed;
                ComposeUtilsKt.ProvideNavOwners(entry,stateHolder,content,composer,ComposerUtils.updateChangedFlags(changed | 1));
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: the three captured values come first, then changed,
     * and classId comes last.
     */
    public ComposeCallLambda(Object first,Object second,Object third,int changed,int classId){
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }
}
