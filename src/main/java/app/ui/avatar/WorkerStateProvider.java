/*
 * Supplies a value from a Worker2 on demand, with the branches the opposite of WorkerLoadProvider.
 * Kind 0 reads worker.state.getValue(), and any other kind calls worker.load().
 */
package app.ui.avatar;

import app.lambdas.Worker2;

public final class WorkerStateProvider implements fo.a_2 {
    public final int kind;
    public final Worker2 worker;

    public WorkerStateProvider(Worker2 worker, int kind) {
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
