package app.lambdas

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.google.maps.android.compose.streetview.StreetViewKt
import com.google.maps.android.compose.streetview.StreetViewPanoramaEventListeners
import `j$`.time.LocalDate
import kotlinx.serialization.SerializersCacheKt
import calendar.DateRangeState
import app.calendar.ReportScreenState
import app.logging.AppLogger

// Generic Lambdas

class ActionDispatcher4(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> return FloatWrapper(p as Float)
            1 -> {
                val e = p as g2.e_2
                return FloatPair(
                    java.lang.Float.intBitsToFloat((e.a shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((e.a and 0xFFFFFFFFL).toInt())
                )
            }
            2 -> {
                val s = p as FloatPair
                val y = Math.round(s.a)
                val x = Math.round(s.b)
                val sx = if (x < 0) 0 else x
                val sy = if (y < 0) 0 else y
                return x3.m((sy.toLong() shl 32) or (sx.toLong() and 0xFFFFFFFFL))
            }
            3 -> { (p as x6.n0_2).c = true; return Unit }
            4 -> { (p as SemanticsConfiguration); return Unit }
            5 -> { (p as k3.l0_2); return Unit }
            6 -> { (p as x6.n0_2).b = true; return Unit }
            7 -> {
                val conn = p as u7.a_2
                val sql = conn.R0("DELETE FROM org_join_request")
                try { sql.M0() } finally { sql.close() }
                return Unit
            }
            8 -> { (p as k0.k_2); return Unit }
            9 -> return StreetViewKt.f(p as StreetViewPanoramaOrientation)
            10 -> return StreetViewPanoramaEventListeners.a(p as StreetViewPanoramaOrientation)
            11 -> { h3.c0_2.e(p as SemanticsConfiguration, 0); return Unit }
            12 -> return DateRangeState.fromBundle(p as Bundle)
            13 -> { (p as LocalDate); return Unit }
            14 -> return (p as t2.t_2).i != 2
            15 -> {
                val map = p as n1.w1_2
                var ctx: Context = n1.b0_2.C(map as v1.h_2, AndroidCompositionLocals_androidKt.b) as Context
                var activity: Activity? = null
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) { activity = ctx; break }
                    ctx = ctx.baseContext
                }
                return activity
            }
            16 -> return p as String
            17 -> { (p as String); return Unit }
            18 -> { (p as String); return Unit }
            19 -> { (p as Int); ReportScreenState.DEFAULT; return Unit }
            20 -> return r3.b_2(r3.e_2.a.k(p as String))
            21 -> return k3.q0_2(p as String)
            22 -> {
                // Rebuilds the style from its saved list form; index 5 is not stored.
                val v = p as List<*>
                return k3.f0_2(
                    (v[0]?.let {
                        if (it == false) h2.s_2(h2.s_2.j)
                        else h2.s_2(h2.l0_2.c(it as Int))
                    })!!.a,
                    (v[1]?.let { k3.d0_2.s.d.invoke(it) as x3.p_2 })!!.a,
                    (if (v[2] != null && v[2] != false) (k3.d0_2.n.f as (Any?) -> Any?).invoke(v[2]) as o3.k_2 else null),
                    (if (v[3] != null) v[3] as o3.i_2 else null),
                    (if (v[4] != null) v[4] as o3.j_2 else null),
                    null,
                    (if (v[6] != null) v[6] as String else null),
                    (v[7]?.let { k3.d0_2.s.d.invoke(it) as x3.p_2 })!!.a,
                    (if (v[8] != null && v[8] != false) (k3.d0_2.o.f as (Any?) -> Any?).invoke(v[8]) as v3.a_2 else null),
                    (if (v[9] != null && v[9] != false) (k3.d0_2.l.f as (Any?) -> Any?).invoke(v[9]) as v3.p_2 else null),
                    (if (v[10] != null && v[10] != false) (k3.d0_2.u.f as (Any?) -> Any?).invoke(v[10]) as r3.c_2 else null),
                    (v[11]?.let {
                        if (it == false) h2.s_2(h2.s_2.j)
                        else h2.s_2(h2.l0_2.c(it as Int))
                    })!!.a,
                    (if (v[12] != null && v[12] != false) (k3.d0_2.k.f as (Any?) -> Any?).invoke(v[12]) as v3.l_2 else null),
                    (if (v[13] != null && v[13] != false) (k3.d0_2.q.f as (Any?) -> Any?).invoke(v[13]) as h2.o0_2 else null),
                    49184
                )
            }
            23 -> return v3.e_2(p as Int)
            24 -> {
                val set = p as u7.c_2
                val list = sn.j_2()
                while (set.M0()) { list.add(set.getLong(0).toInt()) }
                return q9.a_2.b(list)
            }
            25 -> { (p as Throwable); AppLogger.log("completing monitoring job"); return Unit }
            26 -> return SerializersCacheKt.a(p as mo.d_2)
            27 -> return (p as p8.e_2).javaClass.simpleName
            28 -> { (p as x6.n0_2).b = true; return Unit }
            else -> { (p as x6.n0_2).b = true; return Unit }
        }
    }
}
