package app.actions

import android.content.Context
import android.content.res.Configuration
import android.graphics.Insets
import android.text.Editable
import android.view.autofill.AutofillManager
import android.view.textclassifier.TextClassifier
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.transition.d0_2
import androidx.transition.e0_2
import androidx.transition.f0_2
import colorspace.DoubleFunction
import colorspace.TransferFunctions
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import `j$`.util.stream.IntStream
import `j$`.util.stream.`IntStream$VivifiedWrapper`
import java.nio.file.LinkOption
import java.nio.file.SecureDirectoryStream
import java.util.UUID
import mapping.Mapper
import work.PeriodicityInfo
import work.WorkData
import work.WorkInfo
import work.WorkState
import workmodel.WorkInfoRow
import workschedule.NextRunTime

/** Shared implementation of several single-method callbacks, plus platform API helpers. */
class ApiCompatHelper :
    e0_2,
    TextInputLayout.LengthCounter,
    TwaLauncher.FallbackStrategy,
    SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any?>,
    DoubleFunction,
    Mapper<List<WorkInfoRow>?, List<WorkInfo>?> {

    override fun apply(input: List<WorkInfoRow>?): List<WorkInfo>? {
        return input?.map { workSpec ->
            val progressList = workSpec.progress
            val state = workSpec.state
            val inputData = if (progressList.isNotEmpty()) progressList[0] else WorkData.EMPTY

            WorkInfo(
                UUID.fromString(workSpec.id),
                state,
                HashSet(workSpec.tags),
                workSpec.output,
                inputData,
                workSpec.runAttemptCount,
                workSpec.generation,
                workSpec.constraints,
                workSpec.initialDelay,
                if (workSpec.intervalDuration != 0L) {
                    PeriodicityInfo(workSpec.intervalDuration, workSpec.flexDuration)
                } else {
                    null
                },
                if (state == WorkState.ENQUEUED) {
                    NextRunTime.calculate(
                        state == WorkState.ENQUEUED && workSpec.runAttemptCount > 0,
                        workSpec.runAttemptCount,
                        workSpec.backoffPolicy,
                        workSpec.backoffDelayDuration,
                        workSpec.lastEnqueueTime,
                        workSpec.periodCount,
                        workSpec.intervalDuration != 0L,
                        workSpec.initialDelay,
                        workSpec.flexDuration,
                        workSpec.intervalDuration,
                        workSpec.nextScheduleTimeOverride,
                    )
                } else {
                    Long.MAX_VALUE
                },
                workSpec.stopReason,
            )
        }
    }

    override fun b(listener: d0_2, transition: f0_2, reverse: Boolean) {
        listener.onTransitionCancel(transition)
    }

    override fun construct(): Any? {
        return ConstructorConstructor.o()
    }

    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.c(editable)
    }

    override fun transform(value: Double): Double {
        return TransferFunctions.evaluateInverse(TransferFunctions.defaultParameters, value)
    }

    override fun launch(context: Context, builder: TrustedWebActivityIntentBuilder, url: String?, runnable: Runnable?) {
        TwaLauncher.c(context, builder, url, runnable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(input: Any?): Task<Any?> {
        return FirebaseRemoteConfig.g(input as ConfigFetchHandler.FetchResponse) as Task<Any?>
    }

    companion object {

        @JvmStatic
        fun rightInset(insets: Insets): Int = insets.right

        @JvmStatic
        fun asAutofillManager(o: Any?): AutofillManager? = o as AutofillManager?

        @JvmStatic
        fun asTextClassifier(o: Any?): TextClassifier? = o as TextClassifier?

        @JvmStatic
        fun noFollowLinks(): LinkOption = LinkOption.NOFOLLOW_LINKS

        @JvmStatic
        fun asSecureDirectoryStream(o: Any?): SecureDirectoryStream<*>? = o as SecureDirectoryStream<*>?

        @JvmStatic
        fun codePoints(sequence: CharSequence): IntStream =
            `IntStream$VivifiedWrapper`.convert(sequence.codePoints())

        @JvmStatic
        fun setColorMode(configuration: Configuration, colorMode: Int) {
            configuration.colorMode = colorMode
        }
    }
}
