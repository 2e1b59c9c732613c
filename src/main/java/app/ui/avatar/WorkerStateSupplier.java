/*
 * Uses the same dispatch as WorkerStateProvider. Kind 0 returns the current worker.state value and
 * any other kind returns worker.load(), evaluated afresh on each invoke.
 */
package app.ui.avatar;

import app.lambdas.Worker2;

public final class WorkerStateSupplier implements fo.a_2 {
    public final int kind;
    public final Worker2 worker;

    public WorkerStateSupplier(Worker2 worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return worker.state.getValue();
            default:
                return worker.load();
        }
    }
}
