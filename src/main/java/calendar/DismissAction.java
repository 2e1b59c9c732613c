/*
 * No-argument action over a DateRangeState: type 0 calls finish(true) and returns qn.n0_2.a, and
 * any other type only returns isDialogVisible() without finishing.
 */
package calendar;

public final class DismissAction implements fo.a_2 {
    public final DateRangeState viewModel;
    public final int type;

    public DismissAction(DateRangeState dateRangeState, int i) {
        this.type = i;
        this.viewModel = dateRangeState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.finish(true);
                return qn.n0_2.a;
            default:
                return this.viewModel.isDialogVisible();
        }
    }
}
