/*
 * Picks one of six composable bodies by kind, casting the captured object and the argument slots
 * to the types that body needs. The composer always comes in the third slot, the change flags in
 * the fourth, and an image state or a splash flag in the second. Several bodies keep a callback or
 * event handler in the composer's remembered slot and rebuild it only when the captured object
 * changes, so recompositions reuse one instance. Two bodies get a view model from the current
 * ViewModelStoreOwner, show its screen, then route its events to a handler that holds a navigator.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.DeleteDialogContent
import app.account.DeleteDialogState
import app.callbacks.EventCallback
import app.dashboard.MembersHeader
import app.dashboard.MembersSection
import app.effects.CollectEvents
import app.handlers.EventHandler
import app.layout.LayoutModifiers
import app.navigation.SplashNavigator
import app.navigation.TaskNoteNavigator
import app.splash.SplashViewModel
import app.splashscreen.SplashScreen
import app.tasknote.TaskNoteScreen
import app.tasknote.TaskNoteViewModel
import app.theme.ColorPalette
import app.theme.NorsarixTheme
import com.norsarix.app.screen.MainActivity

/**
 * Implements a four-argument function so one class can serve as several composable lambdas: kind
 * selects the body and captured supplies its one outside value.
 */
public class ComposableLambdaWrapper(
    private val captured: Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * No branch reads the first argument. Only kinds 0 and 1 read a2, and only kind 0, kind 2 and
     * the else branch read a4. Any kind outside 0 to 4 falls to the members-header body.
     */
    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        when (kind) {
            0 -> {
                val content = captured as Function3<Any?, Any?, Any?, Unit>
                val imageState = a2 as rm.e_2
                val composer = a3 as Composer
                var dirty = a4 as Int
                // Marks the image state as changed when the caller did not say so already
                if ((dirty and 0x30) == 0) {
                    // Clear 0x30 bits mean the caller gave no status for the state, so the
                    // composer is asked directly: changed sets 32, unchanged sets 16.
                    dirty = dirty or if ((composer as ComposerImpl).changed(imageState)) 32 else 16
                }
                val composerImpl = composer as ComposerImpl
                // The body runs unless the masked flags are exactly 144. For example, dirty 32
                // masks to 0 and dirty 16 masks to 16, so both run. Dirty 144 masks to 144, so
                // shouldExecute decides from bit 0.
                if (composerImpl.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    content.invoke(ScreenshotData(imageState.a), composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val activity = captured as MainActivity
                val showSplash = a2 as Boolean
                val composer = a3 as Composer
                if (showSplash) {
                    val composerImpl = composer as ComposerImpl
                    // Each branch uses its own replace-group key, which keeps the splash and main
                    // content in separate groups when the flag flips.
                    composerImpl.startReplaceGroup(-1662211562)
                    val modifier = LayoutModifiers.build(Modifier, 4)
                    val isLoading = activity.viewModel.loadingState.value as Boolean
                    val changed = composerImpl.changedInstance(activity)
                    var callback = composerImpl.rememberedValue()
                    // The callback is rebuilt only when a different activity instance arrives or
                    // nothing is remembered yet, so later compositions reuse the same callback.
                    if (changed || callback === Composer.Empty) {
                        callback = n1.d2_2(activity, 3)
                        composerImpl.updateRememberedValue(callback)
                    }
                    io.sentry.config.b_2.a(0, modifier, callback as Function0<Any?>, composerImpl, isLoading)
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1661926455)
                    activity.Main(composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val state = captured as DeleteDialogState
                val composer = a3 as Composer
                val dirty = a4 as Int
                val composerImpl = composer as ComposerImpl
                // This uses the same skip rule as kind 0 with mask 0x81: a masked value of 128
                // leaves the choice to shouldExecute, and any other value runs the dialog content.
                if (composerImpl.shouldExecute((dirty and 0x81) != 128, dirty and 1)) {
                    DeleteDialogContent(state, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val navigator = captured as TaskNoteNavigator
                val composer = a3 as Composer
                // A null lookup throws, so this body needs an owner provided higher in the
                // composition.
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = r2.c_2.r(owner, composer)
                // Owners that offer default creation extras pass them on, and every other owner
                // gets empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = q9.a_2.u(TaskNoteViewModel::class, owner, factory, extras, composer) as TaskNoteViewModel
                TaskNoteScreen(viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as ComposerImpl
                val changed = composerImpl.changedInstance(navigator)
                var handler = composerImpl.rememberedValue()
                // The handler wraps the navigator and is rebuilt only when the navigator instance
                // changes, so event collection keeps one handler across recompositions.
                if (changed || handler === Composer.Empty) {
                    handler = EventHandler(16, navigator, null)
                    composerImpl.updateRememberedValue(handler)
                }
                CollectEvents(events, keys, handler as Function2<Any?, Any?, Any?>, composerImpl, 8)
                return Unit
            }
            4 -> {
                val navigator = captured as SplashNavigator
                val composer = a3 as Composer
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = r2.c_2.r(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // This follows the same resolution as kind 3 but yields a SplashViewModel, whose
                // events go to an EventCallback that holds the navigator.
                val viewModel = q9.a_2.u(SplashViewModel::class, owner, factory, extras, composer) as SplashViewModel
                SplashScreen(viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as ComposerImpl
                val changed = composerImpl.changedInstance(navigator)
                var handler = composerImpl.rememberedValue()
                if (changed || handler === Composer.Empty) {
                    handler = EventCallback(21, navigator, null)
                    composerImpl.updateRememberedValue(handler)
                }
                CollectEvents(events, keys, handler as Function2<Any?, Any?, Any?>, composerImpl, 8)
                return Unit
            }
            else -> {
                val section = captured as MembersSection
                val composer = a3 as Composer
                val dirty = a4 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute((dirty and 0x81) != 128, dirty and 1)) {
                    val palette = composerImpl.consume(NorsarixTheme.LocalPalette) as ColorPalette
                    val modifier = Modifier
                        .background(palette.headerBackground, RectangleShape)
                        .fillMaxWidth(1.0f)
                        .padding(top = 25.dp)
                    // This is true only above three members: four members give true and three give
                    // false. A null or non-list value fails the cast.
                    val hasMore = (section.members as List<*>).size > 3
                    MembersHeader(0, modifier, section.label, composerImpl, hasMore)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
