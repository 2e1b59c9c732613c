/*
 * Runs one of two composable bodies chosen by `id`, taking the scope, a second argument, the
 * composer and an `Int` flags word as the four invoke parameters. Body 0 invokes a captured
 * content lambda with the shared `ImageScopeHolder` scope, but only when the composer says the
 * group must execute. The other body resolves a `MapViewModel` from the current view-model store
 * owner, renders `MapScreen` with it, and connects the view model's navigation events to a
 * remembered handler built from the captured `LocaleRouteBuilder`. Both bodies bracket their work
 * with trace start and end events only while tracing is in progress.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.actions.SuspendActionLambda
import app.animation.AnimatedScope
import app.checks.LambdaChecks
import app.compose.util2.NavigationActionEffect
import app.extras.CreationExtrasDefaults
import app.image.ImageState
import app.injection.ViewModelResolver
import app.layout.ContentScope
import app.map.ui.MapScreen
import app.map.ui.MapViewModel
import app.navigation.BackStackEntry
import app.runtime.RuntimeComposer
import app.runtime.RuntimeComposerImpl
import app.runtime.RuntimeComposerKeys
import app.runtime.RuntimeTracing
import app.dispatch5.LocaleRouteBuilder
import app.viewmodel.ViewModelOwners
import input.keyevent.ClickListener

/**
 * `capture` holds whatever the selected body closes over; its expected type depends on `id`, and a
 * mismatched pair fails with `ClassCastException` at the cast.
 */
class ComposableLambda4(
   @JvmField val capture: Any?,
   @JvmField val id: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
   override fun invoke(
      p0: Any?,
      p1: Any?,
      p2: Any?,
      p3: Any?,
   ): Any = when (id) {
      0 -> {
         val content: Function3<Any?, Any?, Any?, Any?> = capture as Function3<Any?, Any?, Any?, Any?>
         val factory: ContentScope = p0 as ContentScope
         val state: ImageState = p1 as ImageState
         val composer: RuntimeComposer = p2 as RuntimeComposer
         val flags: Int = p3 as Int
         // `changed` is false only when bit 7 is set and bit 0 is clear: flags 128 gives 0x80 ==
         // 128, so false; flags 129 gives 0x81, so true.
         val changed = (flags and 0x81) != 128
         val impl = composer as RuntimeComposerImpl
         if (impl.shouldExecute(flags and 1, changed)) {
            if (RuntimeTracing.isTraceInProgress()) {
               RuntimeTracing.traceEventStart(
                  "com.obleza.android.shared.components.Image.<anonymous>.<anonymous>.<anonymous> (Image.kt:53)",
               )
            }
            // The content lambda receives the shared `ImageScopeHolder` instance as its receiver
            // and a fixed flags value of 6, not the incoming flags.
            content.invoke(
               ImageScopeHolder.instance,
               impl,
               6,
            )
            // Tracing is checked again here, so an end event is emitted only while tracing is
            // active.
            if (RuntimeTracing.isTraceInProgress()) {
               RuntimeTracing.traceEventEnd()
            }
         } else {
            impl.skipToGroupEnd()
         }
         Unit
      }

      else -> {
         val localeRouteBuilder: LocaleRouteBuilder = (capture as LocaleRouteBuilder)
         val scope: AnimatedScope = p0 as AnimatedScope
         val entry: BackStackEntry = p1 as BackStackEntry
         val button: RuntimeComposer = p2 as RuntimeComposer
         // The flags, scope and entry are passed with their parameter names; a true result opens
         // the trace that is closed at the end of this body.
         if (LambdaChecks.checkAndIsTracing(p3 as Int, scope, "\$this\$composable", entry, "it")) {
            RuntimeTracing.traceEventStart("com.obleza.feature.map.api.MapUiModule.createGraph.<anonymous> (MapUiModule.kt:30)")
         }
         // Resolving the view model needs a store owner, so a missing owner fails fast instead of
         // producing a view model.
         val current = ViewModelOwners.current(button)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
         val viewModel: MapViewModel = ViewModelResolver.resolve(
            MapViewModel::class,
            current,
            ClickListener.currentScope(current, button),
            if (current is HasDefaultViewModelProviderFactory) {
               // Owners that supply a default factory also supply their own creation extras; any
               // other owner falls back to the empty defaults.
               current.defaultViewModelCreationExtras
            } else {
               CreationExtrasDefaults.empty
            },
            button,
         ) as MapViewModel
         MapScreen(
            null,
            viewModel,
            button,
            0,
         )
         val events = viewModel.navigationEvents
         // An empty key array means the effect is not restarted by any key change.
         val keys = arrayOfNulls<Any>(0)
         val impl = button as RuntimeComposerImpl
         // The handler is rebuilt only when the captured builder instance has changed or nothing
         // is remembered yet. Otherwise the same handler survives recomposition, and the effect
         // keeps a stable callback.
         val changed = impl.changedInstance(localeRouteBuilder)
         var handler = impl.rememberedValue()
         if (changed || handler === RuntimeComposerKeys.empty) {
            handler = SuspendActionLambda(10, localeRouteBuilder, null)
            impl.updateRememberedValue(handler)
         }
         NavigationActionEffect(
            events,
            keys,
            handler as Function2<Any?, Any?, Any?>,
            impl,
            8,
         )
         if (RuntimeTracing.isTraceInProgress()) {
            RuntimeTracing.traceEventEnd()
         }
         Unit
      }
   }
}
