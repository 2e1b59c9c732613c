/*
 * Holds stateless helpers: string concatenation into new or caller-owned builders, chained hash
 * steps, labels for small state numbers, applying a visibility state to an Android view with
 * verbose FragmentManager logging, view model creation, and ending a drawing session. The builder
 * helpers append to the StringBuilder they are given, so the caller's builder keeps the added
 * text. endSession restores a config that its caller saved beforehand and sets the duration back;
 * ArgMapper mode 18 calls it in a finally block after saving.
 */
package app.lambdas

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.i0_2
import androidx.fragment.app.l1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.g1_2
import androidx.recyclerview.widget.RecyclerView
import app.compose.util.ConstraintUtils
import app.compose3.MapTileSource
import app.coroutines.util.ExecutionFailure
import app.coroutines.util.LongHashing
import app.dashboard.ModifierParams
import app.diagnostics.ErrorLog
import app.extras.ExtrasBundle
import app.favorite.SubmittedSurveyFormInfo
import app.misc.SessionHelper
import app.reflection.KClassHolder
import app.runtime.ComposerImpl
import app.storage.dao.StoreSession
import app.storage.dao.UiCallbackLambda
import app.support.CombinedModifier
import app.support.Modifier2
import app.support.ModifierCompanion
import app.units.DimensionFormat
import input.keyevent.ClickListener
import io.sentry.android.core.s0_2

object FragmentUtils {
    fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    fun isNotNull(value: Any?): Boolean {
        return value != null
    }

    fun concatTwoBuilder(a: String, b: String): String {
        val sb = StringBuilder(a)
        sb.append(b)
        return sb.toString()
    }

    /**
     * Any value outside 1 to 3 returns the four-letter string "null", not a null reference.
     */
    fun describeOperationState(state: Int): String {
        return when (state) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }
    }

    /**
     * Any value outside 1 to 4 returns the string "null", not a null reference.
     */
    fun describeVisibilityState(state: Int): String {
        return when (state) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }
    }

    fun createViewModel(
        provider: g1_2,
        modelClass: KClassHolder,
        creationExtras: ExtrasBundle
    ): d1_2 {
        // The KClassHolder is turned into a Java class before being handed to the provider
        // together with the extras.
        return provider.c(
            ClickListener.toJavaClass(modelClass),
            creationExtras
        )
    }

    fun isAtOrAfter(decayer: Decayer, time: Long): Boolean {
        // The comparison is inclusive, so a time equal to the start time counts as at or after it.
        return time >= decayer.startTime()
    }

    fun combineModifiers(first: Modifier2, second: Modifier2): Modifier2 {
        // Identity check against the companion instance: combining with it returns first unchanged
        // instead of wrapping it. Otherwise the order first, second is kept inside
        // CombinedModifier.
        if (second === ModifierCompanion.instance) return first
        return CombinedModifier(first, second)
    }

    fun applyVisibility(state: Int, view: View) {
        // The state is first turned into an index. Index 0 detaches the view, 1 to 3 set a
        // visibility, and any other index does nothing.
        when (ConstraintUtils.toIndex(state)) {
            0 -> {
                val parent = view.parent
                val container = parent as? ViewGroup

                // Nothing happens when the view has no parent or its parent is not a ViewGroup.
                container?.let {
                    // The verbose log is written only when this check passes; the view change
                    // itself runs either way.
                    if (l1_2.G(2)) {
                        Log.v(
                            "FragmentManager", "SpecialEffectsController: " +
                                    "Removing view " + view
                                    + " from container " + container
                        )
                    }
                    container.removeView(view)
                }
            }

            1 -> {
                if (l1_2.G(2)) {
                    Log.v(
                        "FragmentManager", "SpecialEffectsController: " +
                                "Setting view " + view + " to VISIBLE"
                    )
                }
                view.visibility = View.VISIBLE
            }

            2 -> {
                if (l1_2.G(2)) {
                    Log.v(
                        "FragmentManager", "SpecialEffectsController: " +
                                "Setting view " + view + " to GONE"
                    )
                }
                view.visibility = View.GONE
            }

            3 -> {
                if (l1_2.G(2)) {
                    Log.v(
                        "FragmentManager", "SpecialEffectsController: " +
                                "Setting view " + view + " to INVISIBLE"
                    )
                }
                view.visibility = View.INVISIBLE
            }
        }
    }

    /** Runs one callback per item in the store's scope, one after another. */
    suspend fun forEachSuspend(store: StoreSession, list: ArrayList<SubmittedSurveyFormInfo>) {
        for (item in list) {
            // Items are handled in list order; each call receives a UiCallbackLambda in mode 0
            // bound to the store and the current item.
            ClickListener.runSuspending(store.scope, UiCallbackLambda(0, store, item), false, true)
        }
    }
    fun combineHashLong(hash: Int, base: Int, value: Long): Int {
        // One step of a chained hash whose result is fed in as the next call's hash. Overflow
        // wraps silently.
        return (hash + LongHashing.hash(value)) * base
    }

    fun combineHashString(hash: Int, base: Int, value: String): Int {
        // With hash 1, base 31 and "a" (hashCode 97), the result is (1 + 97) * 31 = 3038.
        return (hash + value.hashCode()) * base
    }

    fun combineHashObject(hash: Int, base: Int, value: MapTileSource): Int {
        return (hash + value.hashCode()) * base
    }

    fun buildWith(u: ComposerImpl): ModifierParams {
        val k = ModifierParams()
        // The same instance that was recorded with the composer is returned.
        u.record(k)
        return k
    }

    fun classCastError(value: Any): ClassCastException {
        // Returns the exception without throwing it; the caller decides to throw.
        return ClassCastException()
    }

    fun getFromEnd(index: Int, list: ArrayList<Any?>): Any? {
        // Index 1 gives the last element, and index 0 or an index above the size throws. For size
        // 5 and index 2, list[3] is returned.
        return list[list.size - index]
    }

    fun buildFloatString(value: Float, suffix: String, builder: StringBuilder): String {
        // Appends to the caller's builder, so the returned string also contains whatever the
        // builder held before.
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun concatInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun buildLongString(value: Long, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    fun concatClass(value: Class<*>, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatFragment(
        prefix: String,
        fragment: i0_2,
        suffix: String
    ): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    fun concatStrings(a: String, b: String): String {
        return a + b
    }

    fun concatThree(a: String, b: String, c: String): String {
        return a + b + c
    }

    fun concatFour(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    fun appendObjectAndString(builder: StringBuilder, value: Any?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun newBuilderWith(prefix: String): StringBuilder {
        return StringBuilder().append(prefix)
    }

    fun checkAndCreate(message: String): ExecutionFailure {
        // The message is recorded before the failure object is returned for the caller to throw.
        ErrorLog.record(message)
        return ExecutionFailure()
    }

    fun appendFormattedFloat(value: Float, suffix: String, builder: StringBuilder) {
        val formatted = DimensionFormat.describe(value)
        builder.append(formatted)
        builder.append(suffix)
    }

    fun logWithCount(count: Int, prefix: String, tag: String) {
        // For prefix "items: " and count 3, the message is "items: 3", which is passed on with the
        // tag.
        val msg = StringBuilder(prefix).append(count.toString()).toString()
        s0_2.k(tag, msg)
    }

    fun endSession(
        session: SessionHelper,
        duration: Long
    ) {
        // Must follow a matching save on the same config. The config is restored first, and then
        // the duration is set back to the value the caller read before its work.
        session.getCurrentConfig().restore()
        session.setCurrentDuration(duration)
    }
}
