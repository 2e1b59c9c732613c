/*
 * One Function2 class serves two composables: variant 0 re-invokes EntryDetails, and any other
 * variant re-invokes DrawUneditableReasonAlertDialog, each with the captured state and the
 * composer.
 */
package app.timesheet.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n1.Composer;
import n1.b0_2;

public final class DetailsActionHandler implements Function2 {
    // selects which composable this lambda re-invokes
    public final int variant;
    public final TimesheetsDetailsState state;

    public DetailsActionHandler(TimesheetsDetailsState timesheetsDetailsState, int i, int i2) {
        // Only the third constructor argument decides the variant.
        this.variant = i2;
        this.state = timesheetsDetailsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        TimesheetsDetailsState timesheetsDetailsState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The flags differ per branch, 71 here and 9 for the dialog, and each goes through
                // b0_2.J.
                int i3 = b0_2.J(71);
                TimesheetsDetailsView.EntryDetails(timesheetsDetailsState, composer, i3);
                return Unit.INSTANCE;
            // Any value other than 0, such as 1 or 5, lands here.
            default:
                int i4 = b0_2.J(9);
                TimesheetsDetailsView.DrawUneditableReasonAlertDialog(timesheetsDetailsState, composer, i4);
                return Unit.INSTANCE;
        }
    }
}
