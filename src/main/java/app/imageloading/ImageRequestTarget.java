/*
 * Receives image-request callbacks and forwards them as values to the stored continuation. f sends
 * one marker. e sends the drawable together with the recorded error and then closes the
 * continuation through g0(null). h sends a different marker and also closes it. Size queries are
 * answered at once when size is set; otherwise the callback is queued in sizeCallbacks under lock,
 * and i removes it under the same lock. The request is kept by g and returned by q, while size,
 * continuation and error are assigned from outside.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import ir.u_2;
import ir.v_2;

import xa.h_2;

import ya.c_2;

import java.util.ArrayList;

public final class ImageRequestTarget implements c_2 {
    public v_2 continuation;
    public x3.m size;
    public xa.c_2 request;
    public final om.m owner;
    public final Object lock = new Object();
    public final ArrayList sizeCallbacks = new ArrayList();
    public Throwable error;

    public ImageRequestTarget(om.m owner) {
        this.owner = owner;
    }

    @Override
    public final void b(h_2 callback) {
        // This is the lock-free fast path: once size is set, the callback is answered immediately.
        x3.m currentSize = this.size;
        if (currentSize != null) {
            // With a packed value of (100L << 32) | 50, the callback gets 100 as its first
            // argument and 50 as its second.
            long j = currentSize.a;
            // unpack the two 32-bit halves of the packed size
            callback.l((int) (j >> 32), (int) (j & 4294967295L));
            return;
        }
        // Re-checking under the lock means a size set between the first read and here is answered
        // directly instead of being queued.
        synchronized (this.lock) {
            x3.m currentSize2 = this.size;
            if (currentSize2 != null) {
                long j2 = currentSize2.a;
                callback.l((int) (j2 >> 32), (int) (j2 & 4294967295L));
            } else {
                this.sizeCallbacks.add(callback);
            }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void h() {
        v_2 controller = this.continuation;
        if (controller != null) {
            io.sentry.config.b_2.G(controller, om.j_2.a);
        }
        v_2 controller2 = this.continuation;
        if (controller2 != null) {
            ((u_2) controller2).g0(null);
        }
    }

    @Override
    public final void c(Object obj) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void i(h_2 callback) {
        // Removing under the same lock used for queueing keeps the list consistent across threads.
        synchronized (this.lock) {
            this.sizeCallbacks.remove(callback);
        }
    }

    @Override
    public final void g(xa.c_2 request) {
        this.request = request;
    }

    @Override
    public final void f() {
        v_2 controller = this.continuation;
        if (controller != null) {
            io.sentry.config.b_2.G(controller, om.i_2.a);
        }
    }

    @Override
    public final void e(Drawable drawable) {
        v_2 controller = this.continuation;
        if (controller != null) {
            // The drawable is sent together with the last recorded error, which may be null.
            io.sentry.config.b_2.G(controller, new om.h_2(drawable, this.error));
        }
        v_2 controller2 = this.continuation;
        if (controller2 != null) {
            ((u_2) controller2).g0(null);
        }
    }

    @Override
    public final xa.c_2 q() {
        return this.request;
    }
}
