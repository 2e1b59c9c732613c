/*
 * run() dispatches on the caseIndex fixed at construction. Each case casts receiver, argument and
 * input to the types it expects, so passing the wrong type for the chosen case throws
 * ClassCastException. Case 4 returns the request runner's result, and every other case returns
 * Unit. Several cases suspend until their scope ends: case 2 collects changes with no end, case 5
 * waits in awaitClose, and the default case reruns its handler each time the lifecycle resumes.
 */
package app.location4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.changes.ChangeSource
import app.location2.LocationHelper
import app.location3.LocationAvailability2
import app.location3.LocationUpdateEvent
import app.prefs.PromoStepListener
import app.promo.PromoPreferences
import app.reports2.OrganizationEntry
import app.request.RunRequest
import app.resume.ResumeHandler
import app.runner.RequestRunner
import app.projects2.TimesheetsViewModel
import app.work.WorkKeys
import app.work.WorkRef
import app.workstate.WorkRegistry
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspending bodies selected by [caseIndex]; [input] is the value the body is invoked with.
 */
class RuleEffectCoroutine(
  private val caseIndex: Int,
  private val receiver: Any?,
  private val argument: Any?,
) {

  constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

  suspend fun run(input: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val availability = input as LocationAvailability2
        // Only LocationUpdateEvent carries data, so other availability values are dropped.
        if (availability is LocationUpdateEvent) {
          val helper = argument as LocationHelper
          helper.updates.emit(availability.data)
        }
      }

      1 -> {
        coroutineScope {
          launchStateSync(receiver, argument)
        }
      }

      2 -> {
        val source = receiver as ChangeSource
        // collectLatest cancels an unfinished applyChange as soon as a newer value arrives.
        source.changes.collectLatest { value ->
          applyChange(argument, value)
        }
      }

      3 -> {
        val organization = input as OrganizationEntry?
        if (organization != null) {
          val viewModel = argument as TimesheetsViewModel
          coroutineScope {
            viewModel.reload()
          }
        }
      }

      4 -> {
        val runner = receiver as RequestRunner
        return runner.execute(argument as RunRequest, 1)
      }

      5 -> {
        val promo = argument as PromoPreferences
        @Suppress("UNCHECKED_CAST")
        val producer = input as ProducerScope<String?>

        // The stored step, or null when the key is absent, is sent first, so a collector gets the
        // current value before any change.
        val step = if (promo.preferences.contains("timesheets_approval_promo_step")) {
          promo.preferences.getString("timesheets_approval_promo_step", null)
        } else {
          null
        }
        producer.send(step)
        val listener = PromoStepListener(producer, promo)
        promo.preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose suspends until the producer closes, and the listener is unregistered only at
        // that point.
        producer.awaitClose {
          promo.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
      }

      6 -> {
        val registry = input as WorkRegistry
        val key = WorkKeys.keyOf((argument as WorkRef).id)
        // Because the entry is removed first, a second call for the same id finds nothing and does
        // nothing. A found entry has its signal resolved with null, is marked inactive, and has
        // its job cancelled.
        val entry = registry.workByKey.remove(key)
        if (entry != null) {
          entry.signal.resolve(null)
          entry.active.set(false)
          entry.job.cancel()
        }
      }

      else -> {
        val lifecycle = (receiver as LifecycleOwner).lifecycle
        // runWhileResumed starts each time the owner reaches RESUMED and is cancelled when it
        // drops below that state. This call returns only once the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          (argument as ResumeHandler).runWhileResumed()
        }
      }
    }
    return Unit
  }
}
