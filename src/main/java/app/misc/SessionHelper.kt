/*
 * Holds three untyped slots, source, aux and owner, whose types depend on the constructor used.
 * Each method casts the slots to the types it needs, so it works only on an instance built to
 * match. The k4.e_2 constructor serves measureChild, collectFlaggedChildren and applyMeasure, the
 * pool constructor serves a and b, and kind 8 serves the keyed get and set pair. The remaining
 * methods need their slots assigned through the public properties.
 */
package app.misc

import android.content.Context
import android.database.CrossProcessCursor
import android.util.Log

import app.lambdas.p3_2

import app.lambdas.WidgetBase

import calendar.report.CalendarPreviewRepository

import h2.q_2

import io.sentry.f1_2
import io.sentry.m1_2
import io.sentry.p7_2
import io.sentry.t1_2

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import app.dashboard.me.MyDashboardViewModel
import app.dashboard2.PromoFlow
import app.dashboard.me.ContextCollector
import app.map.ClusterIdleLambda

import dashboard.team.TeamDashboardViewModel

class SessionHelper : b5.c_2 {
    var source: Any? = null
    var aux: Any? = null
    var owner: Any? = null

    constructor()

    /**
     * source is the list collectFlaggedChildren refills, aux is the scratch record measureChild
     * reuses, and owner is the container applyMeasure updates.
     */
    constructor(owner: k4.e_2) {
        source = ArrayList<k4.d_2>()
        aux = l4.b_2()
        this.owner = owner
    }

    /**
     * owner is the backing pool, source builds objects when the pool is empty, and aux is told of
     * each release.
     */
    constructor(owner: b5.e_2, factory: cb.a_2, consumer: cb.c_2) {
        this.owner = owner
        source = factory
        aux = consumer
    }

    /**
     * Kind 8 seeds an AtomicReference from v1.d_2.c with a separate lock object and leaves owner
     * null; any other kind derives source from a random UUID string.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                source = AtomicReference(v1.d_2.c)
                aux = Any()
            }
            else -> {
                val s = UUID.randomUUID().toString()
                source = cq.a_2.r(s)
                aux = tr.z_2.f
                owner = ArrayList<Any?>()
            }
        }
    }

    /**
     * Marks a cb.b_2 handle's flag true, notifies aux, then returns whether the backing pool took
     * the object; b clears the flag again.
     */
    override fun a(o: Any?): Boolean {
        if (o is cb.b_2) {
            val handle = o.d()
            handle.a = true
        }
        (aux as cb.c_2).m(o)
        return (owner as b5.e_2).a(o)
    }

    /**
     * Falls back to the factory when the pool returns null, and logs the creation only if
     * FactoryPools is loggable at VERBOSE.
     */
    override fun b(): Any? {
        var o = (owner as b5.e_2).b()
        if (o == null) {
            o = (source as cb.a_2).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new ${o.javaClass}")
            }
        }
        if (o is cb.b_2) {
            o.d().a = false
        }
        return o
    }

    /**
     * Feeds the repository's observed flow through jr.s_2.D with a jr.u0_2 bound to this helper,
     * then returns the result of jr.s_2.s on it.
     */
    suspend fun runSuspend(): Any? {
        val a2 = source as CalendarPreviewRepository
        val c1 = a2.observe()
        val i_ = jr.s_2.D(c1, jr.u0_2(this, null))
        return jr.s_2.s(i_)
    }

    /**
     * The key v1.k_2.a reads owner directly; any other key is looked up in the current snapshot
     * without locking, and a negative index, meaning the key is absent, gives null.
     */
    fun getValueForThread(): Any? {
        val c1 = v1.d_2.c()
        if (c1 == v1.k_2.a) {
            return owner
        } else {
            val j_ = (source as AtomicReference<*>).get() as v1.j_2
            val a2 = j_.a(c1)
            val temp2: Any?
            if (a2 >= 0) {
                temp2 = j_.c[a2]
            } else {
                temp2 = null
            }
            return temp2
        }
    }

    /**
     * These accessors read and write owner's c record, so owner must be a j2.b_2.
     */
    fun getCurrentConfig(): q_2 {
        val b1 = owner as j2.b_2
        return b1.c.c
    }

    fun getCurrentDuration(): Long {
        val b1 = owner as j2.b_2
        return b1.c.d
    }

    /**
     * Example: q0[0] = 3, X = 1.5 and u[0] = 4 turn b1.a into 1 before c_.b runs; with X = 0 it
     * stays 3. Because b1 is reused across calls, j is cleared afterwards and only i is returned.
     */
    fun measureChild(j1: Int, d_: k4.d_2, c_: l4.c_2): Boolean {
        val b1 = aux as l4.b_2

        // Obtains the bounding constraints
        b1.a = d_.q0[0]
        b1.b = d_.q0[1]
        b1.c = d_.r()
        b1.d = d_.l()

        // Resets flags
        b1.i = false
        b1.j = j1

        // Determines whether the ConstraintWidget's width or height rely on its content
        val isWidthWrapContent = b1.a == 3
        val isHeightWrapContent = b1.b == 3

        // Determines, in the respective dimension, whether the ConstraintWidget has dimension ratio defined.
        val isWidthWithRatio = isWidthWrapContent && d_.X > 0f
        val isHeightWithRatio = isHeightWrapContent && d_.X > 0f

        // Sets additional flags based on attributes of the ConstraintWidget
        if (isWidthWithRatio) {
            if (d_.u[0] == 4) {
                b1.a = 1
            }
        }
        if (isHeightWithRatio) {
            if (d_.u[1] == 4) {
                b1.b = 1
            }
        }

        c_.b(d_, b1)

        // Sets the obtained values to the ConstraintWidget
        d_.S(b1.e)
        d_.N(b1.f)
        d_.F = b1.h
        d_.J(b1.g)

        b1.j = 0

        return b1.i
    }

    /**
     * Groups the promo state with the visit and dismiss counters, the post-dismiss timestamp and
     * the pinned flag, then shares the result in the view model's scope via jr.s_2.C with
     * jr.c2_2.a(3, 0L).
     */
    suspend fun loadWidgetPromo(): Any? {
        val a2 = source as MyDashboardViewModel
        val c2 = owner as Context
        val u1_ = a2.promoSource.stateFlow()
        val d1 = a2.preferences
        val u1_1 = d1.counterFlow("widget_me_promo_visits_counter")
        val u1_2 = d1.counterFlow("widget_me_promo_dismiss_counter")
        val u1_3 = d1.timestampFlow("widget_me_promo_eligible_after_dismiss_timestamp")
        val b1 = false
        val temp1 = d1.flagFlow("widget_me_promo_seen_pinned")

        val x_ = WidgetBase.createFlagGroup(u1_, u1_1, u1_2, u1_3, temp1)

        val b_ = ContextCollector(x_, a2, c2, 0)
        val b_1 = PromoFlow(2, null, 1)
        val z_ = jr.z_2(b_1, b_)
        val c1 = jr.e0_2(z_, a2, 1)
        val f1_ = jr.s_2.C(c1, a2.scopeProvider.scope, jr.c2_2.a(3, 0L), b1)
        return jr.s_2.x(ClusterIdleLambda(0, this, null), f1_)
    }

    /**
     * The start time is read before a_ runs, so the span covers the call. A CrossProcessCursor
     * result is returned wrapped with this helper and s, and no span is made here; otherwise, when
     * a2.c() is non-null, a db.sql.query span is marked OK, or INTERNAL_ERROR before the error is
     * rethrown.
     */
    fun traceQuery(s: String, a_: Function0<*>): Any? {
        val c1 = owner as p3_2
        val b1 = aux as String?
        val a2 = source as f1_2
        val a5_ = a2.l().getDateProvider().a()

        var m1_: m1_2? = null
        try {
            val o = a_.invoke()
            if (o is CrossProcessCursor) {
                return io.sentry.android.sqlite.c_2(o, this, s)
            }
            m1_ = a2.c()?.m("db.sql.query", s, a5_, t1_2.SENTRY)
            m1_?.w()?.t = "auto.db.sqlite"
            m1_?.b(p7_2.OK)
            return o
        } catch (e: Throwable) {
            // The failed query gets its own span carrying the error
            m1_ = a2.c()?.m("db.sql.query", s, a5_, t1_2.SENTRY)
            m1_?.w()?.t = "auto.db.sqlite"
            m1_?.b(p7_2.INTERNAL_ERROR)
            m1_?.j(e)
            throw e
        } finally {
            if (m1_ != null) {
                val isBlockingThreadCheck = a2.l().getThreadChecker().c()
                m1_.o(isBlockingThreadCheck, "blocked_main_thread")
                if (isBlockingThreadCheck) {
                    m1_.o(c1.p(), "call_stack")
                }
                if (b1 != null) {
                    m1_.o("sqlite", "db.system")
                    m1_.o(b1, "db.name")
                } else {
                    m1_.o("in-memory", "db.system")
                }
                m1_.n()
            }
        }
    }

    /**
     * Other keys are written under the aux lock: a key already present is overwritten in place,
     * otherwise j_.b builds a new snapshot that replaces the reference.
     */
    fun setValueForThread(c1: Any?) {
        val c2 = v1.d_2.c()
        if (c2 == v1.k_2.a) {
            owner = c1
            return
        } else {
            synchronized(aux!!) {
                val j_ = (source as AtomicReference<v1.j_2>).get()
                val a2 = j_.a(c2)
                if (a2 >= 0) {
                    j_.c[a2] = c1
                    return
                } else {
                    val j_1 = j_.b(c2, c1)
                    (source as AtomicReference<v1.j_2>).set(j_1)
                }
            }
        }
    }

    fun setCurrentConfig(c1: q_2) {
        (owner as j2.b_2).c.c = c1
    }

    fun setCurrentCallback(a2: x3.c_2) {
        (owner as j2.b_2).c.a = a2
    }

    fun setCurrentListener(b1: x3.n_2) {
        (owner as j2.b_2).c.b = b1
    }

    fun setCurrentDuration(d1: Long) {
        (owner as j2.b_2).c.d = d1
    }

    /**
     * Sizes the container with c0 and d0 both at zero, then restores them with negatives clamped:
     * c0 = -5 comes back as 0, and c0 = 40 as 40.
     */
    fun applyMeasure(e_: k4.e_2, u0: Int, i: Int, i1: Int) {
        val max = e_.c0
        val max2 = e_.d0
        e_.c0 = 0
        e_.d0 = 0
        e_.S(i)
        e_.N(i1)
        if (max < 0) {
            e_.c0 = 0
        } else {
            e_.c0 = max
        }
        if (max2 < 0) {
            e_.d0 = 0
        } else {
            e_.d0 = max2
        }
        val c2 = owner as k4.e_2
        c2.u0 = u0
        app.dispatch2.Z()
    }


    /**
     * Mirrors loadWidgetPromo with team keys and the view model taken from aux; each variant
     * argument is one higher.
     */
    suspend fun loadTeamPromo(): Any? {
        val b1 = aux as TeamDashboardViewModel
        val c2 = owner as Context
        val u1_ = b1.promoSource.stateFlow()
        val d1 = b1.preferences
        val u1_1 = d1.counterFlow("widget_team_promo_visits_counter")
        val u1_2 = d1.counterFlow("widget_team_promo_dismiss_counter")
        val u1_3 = d1.timestampFlow("widget_team_promo_eligible_after_dismiss_timestamp")
        val b2 = false
        val temp2 = d1.flagFlow("widget_team_promo_seen_pinned")

        val x_ = WidgetBase.createFlagGroup(u1_, u1_1, u1_2, u1_3, temp2)

        val b_ = ContextCollector(x_, b1, c2, 1)
        val b_1 = PromoFlow(2, null, 2)
        val z_ = jr.z_2(b_1, b_)
        val c1 = jr.e0_2(z_, b1, 2)
        val f1_ = jr.s_2.C(c1, b1.scopeProvider.scope, jr.c2_2.a(3, 0L), b2)
        return jr.s_2.x(ClusterIdleLambda(1, this, null), f1_)
    }

    /**
     * Keeps each child whose q0 entry in either dimension is 3, the value measureChild treats as
     * wrap content; an empty r0 leaves the list empty, and t0.a is set either way.
     */
    fun collectFlaggedChildren(e_: k4.e_2) {
        val a2 = source as ArrayList<k4.d_2>
        a2.clear()
        val size = e_.r0.size
        for (i in 0 until size) {
            val d_ = e_.r0[i]
            if (d_.q0[0] == 3 || d_.q0[1] == 3) {
                a2.add(d_)
            }
        }
        e_.t0.a = true
    }
}
