/*
 * Supplies a value from a Worker2 on demand. Kind 0 calls worker.load(), and any other kind reads
 * worker.state.getValue(), so each invoke reads the value again.
 */
package app.ui.avatar;

import app.lambdas.Worker2;

public final class WorkerLoadProvider implements fo.a_2 {
    public final int kind;
    public final Worker2 worker;

    public WorkerLoadProvider(Worker2 worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return worker.load();
            default:
                return worker.state.getValue();
        }
    }
}
