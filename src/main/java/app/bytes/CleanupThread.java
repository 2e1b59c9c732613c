/*
 * Loops while holding AsyncTimeout.lock, asking AppHelper.awaitNextTimeout for the next
 * AsyncTimeout. It then calls that timeout's onTimeout only after releasing the lock. The loop
 * ends when the returned value is AsyncTimeout.head, and it resets head to null before returning.
 */
package app.bytes;

import java.util.concurrent.locks.ReentrantLock;

import app.util.AppHelper;

public final class CleanupThread extends Thread {
    public CleanupThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        while (true) {
            // An InterruptedException from the wait is caught and ignored, so an interrupt does
            // not end the loop.
            try {
                ReentrantLock reentrantLock = AsyncTimeout.lock;
                ReentrantLock reentrantLock2 = AsyncTimeout.lock;
                reentrantLock2.lock();
                AsyncTimeout awaitNextTimeout;
                try {
                    awaitNextTimeout = AppHelper.awaitNextTimeout();
                    // The thread ends once the pending queue is back to its head.
                    if (awaitNextTimeout == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                } finally {
                    reentrantLock2.unlock();
                }
                // A null result skips the callback, and the loop waits again.
                if (awaitNextTimeout != null) {
                    // Because onTimeout runs after the unlock, its work does not hold
                    // AsyncTimeout.lock.
                    awaitNextTimeout.onTimeout();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
