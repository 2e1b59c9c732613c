/*
 * No-argument callback that returns the dialog-visibility flag of the stored DateRangeState. Both
 * kind branches run the same call, so kind does not change the result.
 */
package app.calendar;

import calendar.DateRangeState;

public final class EnabledCheck implements fo.a_2 {
    public final int kind;
    public final DateRangeState source;

    public EnabledCheck(DateRangeState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.source.isDialogVisible();
            default:
                return this.source.isDialogVisible();
        }
    }
}
