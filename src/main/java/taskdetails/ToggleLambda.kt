/*
 * Zero-argument lambda whose kind picks the action: kinds 0 and 1 flip a Boolean state and set g
 * on the extra object to true, returning Unit; any other kind passes the context and the extra's c
 * to c4.a_2.O and returns its result.
 */
package taskdetails

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class ToggleLambda(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val flagState = target as MutableState<Boolean>
                flagState.value = !flagState.value
                (extra as c4.m).g = true
                return Unit
            }
            1 -> {
                val flagState = target as MutableState<Boolean>
                flagState.value = !flagState.value
                (extra as c4.m).g = true
                return Unit
            }
            else -> {
                val context = target as Context
                return c4.a_2.O(context, (extra as n5.b_2).c)
            }
        }
    }
}
