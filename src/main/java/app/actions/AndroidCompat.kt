/*
 * Collects several single-method callback interfaces in one class. Most overrides hand their input
 * straight to one library or static call and return that result. The `type` field is read only by
 * `d()`, where it chooses which object to create. The companion object gives Java callers static
 * access to newer platform members and to nullable casts.
 */
package app.actions

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.ImageDecoder
import android.graphics.Insets
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.app.FrameMetricsAggregator
import androidx.transition.d0_2
import androidx.transition.e0_2
import androidx.transition.f0_2
import colorspace.DoubleFunction
import colorspace.TransferFunctions
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import io.sentry.d1_2
import io.sentry.i4_2
import io.sentry.protocol.x_2
import io.sentry.util.f_2
import io.sentry.w4_2

/** Shared implementation of several single-method callbacks, plus platform API helpers. */
class AndroidCompat: e0_2, TwaLauncher.FallbackStrategy, Continuation<Any?, Any?>, Transformer<MessagingClientEventExtension, ByteArray>, SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?>, DoubleFunction, f_2<Any>, i4_2 {

    /**
     * Set once in the constructor and read only by `d()`; the other overrides behave the same
     * whatever its value.
     */
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Used as a `Transformer`, this turns the event extension into its serialized bytes.
     */
    override fun apply(input: MessagingClientEventExtension): ByteArray {
        return input.toByteArray()
    }

    /**
     * Whatever the value of `reverse`, the listener is told that the transition paused.
     */
    override fun b(listener: d0_2, transition: f0_2, reverse: Boolean) {
        listener.onTransitionPause(transition)
    }

    /**
     * The object comes from `ConstructorConstructor.s()`, and this class adds no state of its own
     * to it.
     */
    override fun construct(): Any? {
        return ConstructorConstructor.s()
    }

    /**
     * Builds a new object on each call. For example, an instance made with type 21 returns a fresh
     * `w4_2`, while type 0 or any other value returns a fresh `FrameMetricsAggregator`.
     */
    override fun d(): Any {
        return when (type) {
            21 -> {
                w4_2()
            }

            else -> {
                FrameMetricsAggregator()
            }
        }
    }

    override fun e(it: d1_2) {
        it.k(x_2.d)
    }

    /**
     * Applies the forward transfer function with the default parameter set.
     * `ApiCompatHelper.transform` applies `evaluateInverse` with the same parameters.
     */
    override fun transform(value: Double): Double {
        return TransferFunctions.evaluate(TransferFunctions.defaultParameters, value)
    }

    override fun launch(
        context: Context,
        builder: TrustedWebActivityIntentBuilder,
        url: String?,
        runnable: Runnable?,
    ) {
        // Uses `TwaLauncher.e` as the fallback launch and passes the arguments on unchanged; `url`
        // and `runnable` may be null.
        TwaLauncher.e(context, builder, url, runnable)
    }

    /**
     * The input must be a `ConfigContainer`: a null input or one of another type makes the cast
     * throw. The suppression covers only the widening of the returned `Task`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(input: Any?): Task<Any?> {
        return FirebaseRemoteConfig.d(input as ConfigContainer) as Task<Any?>
    }

    /**
     * Runs once the task has finished and returns whatever `FcmBroadcastProcessor.c` derives from
     * it.
     */
    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.c(task)
    }

    /**
     * Each cast helper passes null through unchanged and throws `ClassCastException` for an object
     * of another type.
     */
    companion object {

        @JvmStatic
        fun fontWeightAdjustment(configuration: Configuration): Int = configuration.fontWeightAdjustment

        @JvmStatic
        fun bottomInset(insets: Insets): Int = insets.bottom

        @JvmStatic
        fun rgbaF16Config(): Bitmap.Config = Bitmap.Config.RGBA_F16

        @JvmStatic
        fun displayP3(): ColorSpace.Named = ColorSpace.Named.DISPLAY_P3

        @JvmStatic
        fun asImageDecoderSource(o: Any?): ImageDecoder.Source? = o as ImageDecoder.Source?

        @JvmStatic
        fun asAutofillId(o: Any?): AutofillId? = o as AutofillId?

        @JvmStatic
        fun asAutofillValue(o: Any?): AutofillValue? = o as AutofillValue?
    }
}
