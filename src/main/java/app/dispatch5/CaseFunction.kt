package app.dispatch5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.events.EventPayload
import app.form2.FormField2
import app.forms2.FormsKt
import app.navigation4.NavArgsHolder
import app.reports2.DataStatus2
import com.norsarix.app.screen.MainActivity
import `j$`.time.LocalDate

class CaseFunction(@JvmField val caseId: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                with(p1 as x6.n0_2) {
                    b = true
                    c = false
                    x6.n0_2.a(this)
                }
                Unit
            }
            1 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            2 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            3 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            4 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            5 -> {
                // Restores the text and the packed selection from the saved list
                val args = p1 as List<Any>
                val first = args[0]
                val textSaver = k3.d0_2.a
                val text = (if (first == false || first == null) {
                    null
                } else {
                    (textSaver.f as (Any) -> Any?)(first) as k3.f_2
                })!!
                val second = args[1]
                val rangeCompanion = k3.n0_2.c
                val rangeSaver = k3.d0_2.p
                val range = (if (second == false || second == null) {
                    null
                } else {
                    (rangeSaver.f as (Any) -> Any?)(second) as k3.n0_2
                })!!
                p3.b0_2(text, range.a, null)
            }
            6 -> {
                p1 as z.r_2
                val a = MainActivity.DEFAULT_FLAGS
                val enterT = z.p0_2.f(ScreenshotsState(6))
                val exitT = z.p0_2.c(null, 3)
                val b = androidx.compose.animation.a_2.b
                z.g0_2(enterT, exitT)
            }
            7 -> {
                val isInitial = p1 as Boolean
                if (isInitial) 0L else 250L
            }
            8 -> {
                p1 as k3.l0_2
                val value = r0.j_2.a
                Unit
            }
            9 -> {
                p1 as p3.b0_2
                Unit
            }
            10 -> {
                val item = p1 as c1.d1_2
                val number = item.c()
                if (number != null) {
                    val intValue = number.toInt()
                    val f = item.f
                    val rangeCompanion = k3.n0_2.c
                    p3.f_2((f and 0xffffffffL).toInt() - intValue, 0)
                } else {
                    null
                }
            }
            11 -> {
                val spanItem = p1 as k3.e_2
                val annotation = spanItem.a
                if (annotation is k3.m) {
                    val styles = annotation.a()
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val linkStyles = (spanItem.a as k3.m).a()
                        val style = linkStyles?.a ?: k3.f0_2(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65535
                        )
                        return qn.t_2.m(spanItem, k3.e_2(spanItem.b, spanItem.c, style))
                    }
                }
                qn.t_2.m(spanItem)
            }
            12 -> {
                p1 as Boolean
                val status = DataStatus2.DEFAULT
                false
            }
            13 -> {
                p1 as EventPayload
                Unit
            }
            14 -> {
                val context = p1 as Context
                context.packageManager.queryIntentActivities(
                    Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
                    0
                )
                    .filter {
                        val isOwnPackage = context.packageName == it.activityInfo.packageName
                        val activityInfo = it.activityInfo
                        val permission = activityInfo.permission

                        // Other apps' activities must be exported and, if protected, granted to us
                        isOwnPackage || activityInfo.exported &&
                            (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                    }
            }
            15 -> {
                val statement = (p1 as u7.a_2).R0("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)")
                try {
                    if (statement.M0()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            16 -> {
                p1 as FormField2
                FormsKt.defaultHolder
            }
            17 -> {
                p1 as String
            }
            18 -> {
                (p1 as wq.j_2).iterator()
            }
            19 -> {
                (p1 as Context).let {
                    if (it is Activity) it else null
                }
            }
            20 -> {
                y6.a_2(androidx.lifecycle.x0_2.b(p1 as s6.c_2))
            }
            21 -> {
                p1 as z.r_2
                z.p0_2.c(a0.f_2.q(700, 0, null, 6), 2)
            }
            22 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            23 -> {
                (p1 as Char) == '-'
            }
            24 -> {
                p1 as LocalDate
                Unit
            }
            else -> {
                val builder = p1 as x6.r_2
                val type = NavArgsHolder.bundleType
                with(builder) {
                    a.a = type
                    a.b = true
                    a.c = true
                }
            }
        }
    }
}
