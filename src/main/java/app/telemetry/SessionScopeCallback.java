/*
 * A single class that serves as two unrelated callbacks and reads its three fields differently in
 * each role. As a transport critical section, execute casts the fields to DefaultScheduler,
 * TransportContext and EventInternal and passes them to DefaultScheduler.a. As an e4_2 callback, b
 * casts the fields to a client, a scope and hints. It then updates the given session from what the
 * scope and hints contain.
 */
package app.telemetry;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.result.e_2;

import io.sentry.SentryLevel;
import io.sentry.e4_2;
import io.sentry.j7_2;
import io.sentry.k0_2;
import io.sentry.k7_2;
import io.sentry.protocol.r_2;
import io.sentry.protocol.w_2;
import io.sentry.q5_2;
import io.sentry.y6_2;

import j$.util.concurrent.ConcurrentHashMap;

// Serves both as a transport critical section and as a session callback; each role reads the three fields differently.
public final class SessionScopeCallback implements SynchronizationGuard.CriticalSection, e4_2 {
    public final Object scope;
    public final Object hints;
    public final Object hub;

    /**
     * The constructor takes hub, scope and hints in an order that differs from the order the
     * fields are declared.
     */
    public SessionScopeCallback(Object hub, Object scope, Object hints) {
        this.hub = hub;
        this.scope = scope;
        this.hints = hints;
    }

    @Override
    public Object execute() {
        return DefaultScheduler.a((DefaultScheduler) this.hub, (TransportContext) this.scope, (EventInternal) this.hints);
    }

    @Override
    public void b(k7_2 session) {
        e_2 client = (e_2) this.hub;
        q5_2 scope = (q5_2) this.scope;
        k0_2 hints = (k0_2) this.hints;
        // For a null session, the only action is an INFO message logged through the client's
        // logger.
        if (session != null) {
            w_2 user = scope.d();
            String mechanism = null;
            // Any user on the scope starts the status as Crashed. With no user, the status starts
            // as null. crashed is also true whenever scope.e() is true.
            j7_2 status = user != null ? j7_2.Crashed : null;
            boolean crashed = j7_2.Crashed == status || scope.e();
            r_2 request = scope.g;
            String userAgent = null;
            // The user-agent value is read only when the request and its header map are both
            // non-null and the map holds the lowercase key "user-agent".
            if (request != null && request.j != null) {
                ConcurrentHashMap headers = request.j;
                if (headers.containsKey("user-agent")) {
                    userAgent = (String) scope.g.j.get("user-agent");
                }
            }
            Object hint = hints.b("sentry:typeCheckHint");
            // An a_2 hint supplies the mechanism and changes the status to Abnormal. crashed is
            // not changed. For example, a scope with a user plus such a hint ends with status
            // Abnormal and crashed true.
            if (hint instanceof io.sentry.hints.a_2) {
                mechanism = ((io.sentry.hints.a_2) hint).e();
                status = j7_2.Abnormal;
            }
            // b is called with the current time from ho.a_2.s() only when c returns true and the
            // session's o field is not Ok.
            if (session.c(status, userAgent, crashed, mechanism) && session.o != j7_2.Ok) {
                session.b(ho.a_2.s());
            }
            return;
        }
        ((y6_2) client.b).getLogger().p(SentryLevel.INFO, "Session is null on scope.withSession", new Object[0]);
    }
}
