/*
 * Works like DismissAction but finishes with false: type 0 calls finish(false), and any other type
 * only returns the view model's isDialogVisible() result.
 */
package calendar;

public final class ViewModelAction implements fo.a_2 {
    public final DateRangeState viewModel;
    public final int type;

    public ViewModelAction(DateRangeState dateRangeState, int i) {
        this.type = i;
        this.viewModel = dateRangeState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.finish(false);
                return qn.n0_2.a;
            default:
                return this.viewModel.isDialogVisible();
        }
    }
}
