/*
 * animateValue updates an s1_2 for a new value in stages: it stores the value in d, reads the
 * settled g under lock v, and, while progress is below 1, prepares an i1_2 in C with a starting
 * velocity and remaining duration. Both consent functions dismiss any snackbar already showing,
 * stop when consent is missing, and otherwise show an indefinite snackbar. The last three
 * functions only wrap their arguments and pass them on.
 */
package app.lambdas

import app.lambdas.b0_2
import app.lambdas.e0_2
import app.lambdas.i1_2
import app.lambdas.r2_2
import app.lambdas.r_2
import app.lambdas.s1_2
import android.content.Context
import app.feature.ActionInvoker
import app.feature.ActionLambda
import app.feature.ConsentFeatureState
import app.sync2.DelegatingDensity
import app.sync2.DensityCallback
import app.timer.TrackingFeatureState
import app.ui.Durations
import app.ui.FlingContinuation
import app.ui.SnackbarRequest
import app.ui2.SnackbarAction
import app.ui2.SnackbarManager
import com.obleza.Norsarix.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

internal suspend fun s1_2.animateValue(value: Any, spec: r2_2) {
    val currentVal = d.value
    if (value != currentVal) {
        s1_2.D0(this)
        M0(0f)
        spec.p(value)
        spec.n(0L)
        A0(currentVal)
        d.value = value
    }
    // Read the settled value while holding the lock.
    val lock = v
    lock.i()
    val settled = try {
        g
    } finally {
        // Releasing in finally frees the lock even if reading g throws.
        lock.p(null)
    }

    if (value != settled) {
        if (A == Long.MIN_VALUE) {
            n1.b0_2.w(coroutineContext).y0(D)
        } else {
            H0()
        }
        s1_2.G0(this)
    }
    val tgt = f
    val prog = p
    // Returns early when f already holds the value, leaving C and the final calls untouched.
    if (tgt.value == value) return
    if (prog.i() < 1f) {
        val anim = C
        // C is rebuilt or created only when it is null or its b is set; otherwise it is kept as
        // is.
        if (anim == null || anim.b != null) {
            val prev = anim?.b
            var velocity: r_2 = s1_2.G
            if (anim != null && prev != null) {
                velocity = prev.d(anim.a, anim.e, s1_2.H, anim.f ?: velocity) as r_2
            } else if (anim != null && anim.a != 0L) {
                val dur = anim.g
                // Converts nanoseconds to seconds, falling back to j when g is Long.MIN_VALUE; for
                // example, 250_000_000 ns gives 0.25 s and r_2(4f), while zero or negative
                // durations keep velocity G.
                val durationInSeconds = (if (dur == Long.MIN_VALUE) j else dur) / 1_000_000_000f
                if (!(durationInSeconds <= 0f)) {
                    velocity = r_2(1f / durationInSeconds)
                }
            }

            val newAnim = anim ?: i1_2()
            val eval = newAnim.e
            newAnim.b = null
            newAnim.c = false
            newAnim.d = prog.i()
            eval.e(prog.i(), 0)
            val durationInNanoSeconds = j
            newAnim.g = durationInNanoSeconds
            newAnim.a = 0L
            newAnim.f = velocity
            // Remaining time is the unfinished fraction of j; for example, progress 0.4 with j =
            // 300_000_000 gives 180_000_000 before ho.a_2.E.
            newAnim.h = ho.a_2.E((1.0 - prog.i()) * durationInNanoSeconds)
            C = newAnim
        }
    }
    s1_2.E0(this)
    A0(value)
    s1_2.F0(this)
    M0(0f)
}

internal suspend fun requestLocationConsent(
    snackbarManager: SnackbarManager,
    consentFeature: ConsentFeatureState?,
    isShowingState: n1.f1_2<Boolean>,
    context: Context,
    siteSettingsAnimatorState: n1.e3_2<Boolean>
) {
    // A snackbar already up is dismissed first, so the new request replaces it.
    if (isShowingState.value) {
       val request =  snackbarManager.hostState.current.value as SnackbarRequest?
        request?.dismiss()
    }
    if (consentFeature == null) return
    // When siteSettingsAnimatorState is true, the consent is dismissed without showing anything.
    if (siteSettingsAnimatorState.value) {
        consentFeature.onDismiss()
    } else  {
        isShowingState.value = true
        val title = context.getString(R.string.tracker_screen_location_consent_message)
        val action = SnackbarAction(
            label = context.getString(R.string.permissions_button_fix_text),
            action = ActionInvoker(consentFeature, 1, context, isShowingState)
        )
        // Both lambdas get consentFeature and isShowingState; their integer codes differ from
        // those in requestTrackingConsent.
        snackbarManager.showSnackbar(title, action, ActionLambda(0,consentFeature,isShowingState), Durations.INFINITE)
    }
}


internal suspend fun requestTrackingConsent(
    snackbarManager: SnackbarManager,
    trackingFeatureState: TrackingFeatureState,
    isShowingState: n1.f1_2<Boolean>,
    context: Context,
    siteSettingsAnimatorState: n1.e3_2<Boolean>
) {
    if (isShowingState.value) {
        val request =  snackbarManager.hostState.current.value as SnackbarRequest?
        request?.dismiss()
    }
    // Unlike the location variant, the consent comes from trackingFeatureState, and a null
    // requiredConsent ends the call only after any existing snackbar is dismissed.
    val consentFeature = trackingFeatureState.requiredConsent
    if (consentFeature == null) return
    if (siteSettingsAnimatorState.value) {
        consentFeature.onDismiss()
    } else {
        isShowingState.value = true
        val title = context.getString(R.string.tracker_screen_location_consent_message)
        val action = SnackbarAction(
            label = context.getString(R.string.permissions_button_fix_text),
            action = ActionInvoker(consentFeature, 5, context, isShowingState)
        )
        snackbarManager.showSnackbar(title, action, ActionLambda(17,consentFeature,isShowingState), Durations.INFINITE)
    }
}

/**
 * Casts pointerScope to t2.h0_2, so any other scope type throws ClassCastException, and passes the
 * wrapped arguments to F0 with a null final argument.
 */
internal suspend fun startFling(
    pointerScope: t2.x_2,
    handler: Function2<*, *, *>,
    state: b0_2,
    action: fo.a_2,
    callback: fo.o_2
) {
    (pointerScope as t2.h0_2).F0(FlingContinuation(handler, state, action, callback, null))
}

internal suspend fun streamDensity(
    scope: gr.a0_2,
    pointerScope: t2.x_2,
    handler: Function1<*, *>,
    callback: fo.n_2,
    config: a3.q1_2
) {
    val density = DelegatingDensity(pointerScope)
    e0.u2_2.g(pointerScope, DensityCallback(handler, density, callback, scope, config, null))
}

internal suspend fun collectEvents(
    scope: gr.a0_2,
    block: suspend (g6.y_2) -> Any?,
    state: e0_2,
    parentScope: gr.a0_2,
    reference: AtomicReference<Function0<Unit>>
): Any? {
    // The block receives a g6.y_2 built from the scopes, state, reference and the block itself,
    // and its result is returned unchanged.
    return block(g6.y_2(scope, state, parentScope, block, reference))
}
