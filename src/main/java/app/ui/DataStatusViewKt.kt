/*
 * Shows a one-line last-updated status. The text comes from lastUpdatedText and is kept in
 * remembered state, and an effect lambda is handed to n1.b0_2.i along with the timestamp,
 * lifecycle owner and context. With no timestamp and no load running, only an empty box is laid
 * out. While loading, a fixed text with a placeholder modifier is shown instead. Each path ends by
 * storing a lambda in the composer scope that reruns DataStatusView with the same arguments and
 * bit 0 of changed set.
 */
package app.ui

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.theme.Dimens
import com.obleza.Norsarix.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

private val horizontalPadding = androidx.compose.foundation.layout.a_2.a(Dimens.screenPadding, 0.0f, 2)

fun DataStatusView(
    modifier: a2.s_2,
    lastUpdated: Long?,
    padding: i0.l1_2,
    isLoading: Boolean,
    c: n1.p_2?,
    changed: Int
) {
    val empty = n1.o_2.d
    val composer = c as n1.u_2
    composer.b0(1734888198)
    // Each parameter adds one of a pair of bits, set by whether g or h returns true. For example,
    // g true for lastUpdated adds 32 and false adds 16.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or
            (if (composer.g(lastUpdated)) 32 else 16) or
            (if (composer.g(padding)) 256 else 128) or
            (if (composer.h(isLoading)) 2048 else 1024)
    var scope: n1.c2_2? = null
    // 0x493 masks bits 0, 1, 4, 7 and 10, and 1170 is those bits without bit 0. With changed = 0
    // and every g and h call false, dirty masks to 1170, so the body is skipped and only S runs.
    if (composer.P(dirty and 1, dirty and 0x493 != 1170)) {
        if (n1.v_2.f())
            n1.v_2.i("com.obleza.android.shared.components.DataStatusView (DataStatusView.kt:56)")
        if (lastUpdated == null && !isLoading) {
            // Nothing to show yet: only an empty box is laid out.
            composer.Z(-1581695011)
            i0.s_2.a(
                androidx.compose.foundation.layout.c_2.j(modifier, 0),
                composer, 0
            )
            composer.r(false)
            if (n1.v_2.f())
                n1.v_2.h()
            scope = composer.t()
            if (scope == null) return
            // The early return skips the registration at the end of the function, so this branch
            // registers its own rerun lambda.
            scope.d = { c: n1.p_2, _: Int ->
                DataStatusView(
                    modifier,
                    lastUpdated,
                    padding,
                    isLoading,
                    c,
                    changed or 1
                )
            }
            return
        } else {
            composer.Z(-1583905156)
            composer.r(false)
            val lifecycleOwner = composer.k(LocalLifecycleOwner) as androidx.lifecycle.a0_2
            val context = composer.k(LocalContext) as Context
            val lastUpdatedBits = dirty and 0x70
            // lastUpdatedBits equals 32 only when g returned true for lastUpdated. In that case,
            // or when g returns true for context, the text is rebuilt.
            val textInvalid = (lastUpdatedBits == 32) or composer.g(context)
            var cachedText = composer.M()
            // The text is also built on first composition, when the slot still holds the empty
            // marker n1.o_2.d.
            if (textInvalid || cachedText == empty) {
                val value = lastUpdatedText(context, lastUpdated)
                cachedText = n1.b0_2.z(value)
                composer.k0(cachedText)
            }
            val textState = cachedText as n1.f1_2
            val effectInvalid =
                (lastUpdatedBits == 32) or composer.i(lifecycleOwner) or composer.g(textState) or composer.i(context)
            var effect = composer.M()
            if (effectInvalid || effect == empty) {
                effect = ContentLambda2(lastUpdated, lifecycleOwner, context, textState, null)
                composer.k0(effect)
            }
            n1.b0_2.i(context, lifecycleOwner, lastUpdated, effect as Function2<*, *, *>, composer)
            val paddedModifier =
                androidx.compose.foundation.layout.a_2.k(modifier, padding)
            val measurePolicy = i0.s_2.d(a2.d_2.e, false)
            val keyHash = n1.b0_2.u(composer)
            // Folds the 64-bit key into an Int. For example, keyHash 0x0000000100000002 becomes
            // 0x0000000100000003 after the xor, and toInt gives 3.
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.m()
            val materializedModifier = a2.a_2.c(paddedModifier, composer)
            val nodeFactory = z2.o_2.b
            composer.d0()
            if (composer.S)
                composer.l(nodeFactory)
            else
                composer.n0()
            n1.b0_2.F(z2.o_2.g, measurePolicy, composer)
            n1.b0_2.F(z2.o_2.f, localMap, composer)
            val setCompositeKey = z2.o_2.j
            // The key is written when S is true or when the stored slot value differs from
            // compositeKey.
            if (composer.S || !(composer.M() == compositeKey))
                x3.i_2.u(compositeKey, composer, compositeKey, setCompositeKey)
            n1.b0_2.F(z2.o_2.d, materializedModifier, composer)
            val base = a2.p_2.a
            val textModifier =
                if (!isLoading) base else (TextComposables.loadingPlaceholder(
                    androidx.compose.foundation.layout.c_2.h(
                        base,
                        12
                    ), EmptySlot.Text
                ) ?: base)
            // While loading, a fixed string replaces the state text, and textModifier adds the
            // loading placeholder, falling back to base when that call returns null.
            val value =
                if (isLoading) "Last updated 0 seconds ago" else textState.value as String
            d1.ka_2.b(
                value,
                textModifier,
                0L,
                qn.t_2.C(13),
                null,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer, 3072,
                0, 131060
            )
            // A second text, "Placeholder", is drawn with 0.0f passed to alpha, and its semantics
            // are replaced through ClearAndSetSemanticsElement.
            val hiddenModifier = SwitchComposables.alpha(base, 0.0f)
            var cachedSemantics = composer.M()
            // The semantics lambda is created once, on the first composition, and reused
            // afterwards.
            if (cachedSemantics == empty) {
                cachedSemantics = a0.j3_2(4)
                composer.k0(cachedSemantics)
            }
            val clearSemantics = cachedSemantics as (SemanticsPropertyReceiver) -> Unit
            val idCounter: AtomicInteger = h3.n_2.a
            d1.ka_2.b(
                "Placeholder",
                hiddenModifier.l(ClearAndSetSemanticsElement(clearSemantics)),
                0L,
                qn.t_2.C(13),
                null,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer, 3078,
                0, 131060
            )
            composer.r(true)
            if (n1.v_2.f())
                n1.v_2.h()
        }
    } else {
        composer.S()
    }
    scope = composer.t()
    if (scope == null) return
    val dataStatusView = { c: n1.p_2, _: Int ->
        DataStatusView(
            modifier,
            lastUpdated,
            padding,
            isLoading,
            c,
            changed or 1
        )
    }
    scope.d = dataStatusView
}

fun lastUpdatedText(context: Context, lastUpdated: Long?): String {
    // A null timestamp yields an empty string.
    if (lastUpdated == null) {
        return ""
    }
    // The current time is read here and read again below. A timestamp in the future gives a
    // negative difference, which is under 60000, so it also yields the less-than-a-minute text. 30
    // seconds ago gives 30000 < 60000, and so does that text.
    if (System.currentTimeMillis() - lastUpdated < TimeUnit.MINUTES.toMillis(1L)) {
        val string = context.getString(R.string.common_last_updated_less_than_min)
        return string
    }
    // Five minutes ago gives 300000, so the relative span from DateUtils, built with a minimum
    // resolution of 0, is inserted into the common_last_updated string.
    val string = context.getString(
        R.string.common_last_updated,
        DateUtils.getRelativeTimeSpanString(
            lastUpdated,
            System.currentTimeMillis(), 0L
        )
    )
    return string
}
