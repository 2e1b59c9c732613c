/*
 * Packs three different composable calls into one class, and kind decides how the untyped data and
 * state fields are read. Kind 0 treats them as a Modifier2 and a ContentState for
 * ComponentsKt.StateContent. Kind 1 treats them as a Modifier2 and a ModeChooserViewModel for
 * AddOrganizationModeChooserScreen. Kind 2 treats them as a ScheduleState and a MapBackedState for
 * a screen scaffold. Each constructor sets the kind that matches the types it stores, which keeps
 * the casts in invoke valid.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import calendar.MapBackedState;
import com.obleza.Norsarix.R;
import composable.ComposableLambda2;
import org.quavofen.mode.AddOrganizationModeChooserViewKt;
import org.quavofen.mode.ModeChooserViewModel;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ComposerUtils;
import schedule.view.ScheduleState;
import schedule.view.ScreenTitleSlot;
import topappbar.HeaderViewsKt;
import ui.compose.ContentState;

public final class ScaffoldLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier2 for kinds 0 and 1 and a ScheduleState for kind 2.
     */
    public final Object data;
    public final boolean flag;
    public final Object state;

    /**
     * The trailing int is not stored, and this constructor always yields kind 0.
     */
    public ScaffoldLambda(Modifier2 modifier2, boolean z, ContentState contentState, int i) {
        this.kind = 0;
        this.data = modifier2;
        this.flag = z;
        this.state = contentState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 0 and 1 pass fixed inputs, 513 here and 65 below, to updateChangedFlags
                // instead of stored flags.
                int changed = ComposerUtils.updateChangedFlags(513);
                ComponentsKt.StateContent((Modifier2) this.data, this.flag, (ContentState) this.state, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(65);
                AddOrganizationModeChooserViewKt.AddOrganizationModeChooserScreen((Modifier2) this.data, (ModeChooserViewModel) this.state, this.flag, composer2, changed2);
                break;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.schedules.view.CalendarScaffoldContent.<anonymous> (SchedulesScreen.kt:131)");
                    }
                    // The schedule's onClose is passed as the scaffold's close action. The title
                    // slot is a composableLambda with key 527393906 that wraps a ScreenTitleSlot
                    // built from the same state, schedule and flag.
                    HeaderViewsKt.ScreenScaffold(null, StringResources.stringResource(composerImpl, R.string.schedules_screen_title), null, null, ((ScheduleState) this.data).onClose, 0, ComposableLambda2.composableLambda(527393906, new ScreenTitleSlot((MapBackedState) this.state, (ScheduleState) this.data, this.flag), composerImpl), null, composerImpl, 1572864, 173);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A refused shouldExecute call skips the scaffold entirely.
                    composerImpl.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: state holds the MapBackedState and data holds the ScheduleState, the reverse order
     * of the parameters.
     */
    public ScaffoldLambda(MapBackedState mapBackedState, ScheduleState scheduleState, boolean z) {
        this.kind = 2;
        this.state = mapBackedState;
        this.data = scheduleState;
        this.flag = z;
    }

    /**
     * Kind 1; the trailing int is not stored.
     */
    public ScaffoldLambda(Modifier2 modifier2, ModeChooserViewModel modeChooserViewModel, boolean z, int i) {
        this.kind = 1;
        this.data = modifier2;
        this.state = modeChooserViewModel;
        this.flag = z;
    }
}
