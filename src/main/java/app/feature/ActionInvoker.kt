/*
 * Runs one of six behaviours chosen by kind, casting first, second and third to the types that
 * branch needs, so a wrong argument fails with ClassCastException only when invoke runs. Kind 0
 * returns a Boolean about navigation state, kind 4 returns a new ItemProvider, and every other
 * kind runs a side effect and returns Unit. Kind 1 and the fallback branch share one pattern:
 * clear a Boolean flag, then pass a context-derived value to the state's onRequestClick.
 */
package app.feature

import android.content.Context
import androidx.fragment.app.o0_2
import app.action.ScreenAction
import app.async.AsyncScope
import app.async.launchAsync
import app.navigation.BackStackEntry
import app.navigation.NavigationController
import app.pager.ItemProvider
import app.prompt.FeaturePromptState
import app.runtime.MutableObservedState
import app.runtime.ObservedState
import app.screen.ScreenActionJob
import app.screen.ScreenModel
import com.google.android.material.timepicker.MaterialTimePicker
import com.obleza.android.addtask.api.AddTaskRoot
import com.obleza.android.feature.create.project.api.CreateProjectRoot
import java.time.LocalTime

class ActionInvoker(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function0<Any?> {

    /**
     * Casts to generic function types and to MutableObservedState<Boolean> can't be checked at
     * runtime, so a wrong type argument fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val currentEntry = (first as ObservedState<*>).value as BackStackEntry?
                val navigationController = second as NavigationController
                // A null entry or destination makes the route null, which matches neither root
                // name, so the back-stack lookups decide the result; runCatching turns a failing
                // getBackStackEntry into null, which counts as false for that check.
                val currentRoute = currentEntry?.destination?.spec?.route
                // True while the add-task or create-project screen is current or still on the back stack.
                return currentRoute == AddTaskRoot.javaClass.name ||
                    currentRoute == CreateProjectRoot.javaClass.name ||
                    runCatching { navigationController.getBackStackEntry(AddTaskRoot) }.getOrNull() != null ||
                    runCatching { navigationController.getBackStackEntry(CreateProjectRoot) }.getOrNull() != null
            }
            1 -> {
                val state = first as ConsentFeatureState
                val context = second as Context
                (third as MutableObservedState<Boolean>).value = false
                // The flag in third is already false before the handler runs, so it stays cleared
                // even if onRequestClick throws.
                state.onRequestClick.invoke(androidx.core.view.l_2.z(context))
            }
            2 -> {
                val selected = first as LocalTime
                val activity = second as o0_2
                val onTimeSelected = third as (LocalTime) -> Unit
                // Only hour and minute are passed to the picker, so a selected time of 09:30:45
                // opens at 09:30.
                val materialTimePicker = MaterialTimePicker
                    .Builder()
                    .setHour(selected.hour)
                    .setMinute(selected.minute)
                    .build()

                materialTimePicker.show(
                    activity.p(),
                    "time_picker_dialog",
                )
                // Only a positive-button listener is registered, so dismissing the dialog never
                // calls onTimeSelected; on confirm the time is rebuilt from the picker's hour and
                // minute, dropping the original seconds and nanoseconds.
                materialTimePicker.addOnPositiveButtonClickListener {
                    onTimeSelected.invoke(
                        LocalTime.of(
                            materialTimePicker.hour,
                            materialTimePicker.minute,
                        ),
                    )
                }
            }
            3 -> {
                val coroutineScope = first as AsyncScope
                val model = second as ScreenModel
                val action = third as ScreenAction
                // The model and action are wrapped in a ScreenActionJob and handed to launchAsync
                // with coroutineScope; this branch returns Unit after that call.
                launchAsync(
                    coroutineScope,
                    null,
                    null,
                    ScreenActionJob(model, action, null, 0),
                    3,
                )
            }
            4 -> {
                val content = first as MutableObservedState<*>
                val onItem = second as MutableObservedState<*>
                val count = third as Function0<*>
                // Both state values are read at invoke time, so later changes need a new invoke;
                // count is called once and narrowed through Number, so 7L becomes 7, and a result
                // that isn't a Number throws.
                return ItemProvider(
                    content.value as Function4<Any?, Any?, Any?, Any?, Any?>,
                    onItem.value as Function1<Any?, Any?>,
                    (count.invoke() as Number).toInt(),
                )
            }
            else -> {
                // Any kind outside 0 to 4, including negative values, lands here.
                val state = first as FeaturePromptState
                val context = second as Context
                (third as MutableObservedState<Boolean>).value = false
                state.onRequestClick.invoke(androidx.core.view.l_2.z(context))
            }
        }
        return Unit
    }
}
