/*
 * Picks a behaviour by k. With k 0 or 1 it passes p1, content as a list and holder as a map to
 * owner's e, then returns Unit. Any other k builds an observer from the listener and returns a b3
 * wrapping it.
 */
package addtask.view

import app.lambdas.b3
import androidx.lifecycle.u_2
import app.compose.util.r_2
import io.sentry.android.navigation.SentryNavigationListener
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import n1.f1_2
import x2.e1
import x6.j0_2

class NavigationEffectLambda(
    val owner: Any,
    val k: Int,
    val content: Any,
    val holder: Any
) : Lambda<Any>(1), Function1<Any, Any> {

    /**
     * Each cast throws ClassCastException if the constructor arguments do not fit the chosen k.
     */
    override fun invoke(p1: Any): Any {
        when (k) {
            0 -> {
                (owner as r_2).e((p1 as e1), content as List<*>, holder as LinkedHashMap<*, *>)
                return Unit
            }

            1 -> {
                (owner as r_2).e((p1 as e1), content as List<*>, holder as LinkedHashMap<*, *>)
                return Unit
            }

            else -> {
                // Observes the lifecycle with the current navigation listener; the result undoes it on dispose.
                return (io.sentry.compose.b_2(
                    owner as j0_2,
                    (holder as f1_2<*>).value as SentryNavigationListener
                )).also {
                    (content as u_2).addObserver(it)
                }.let { b3(2, it, content) }
            }
        }
    }
}
