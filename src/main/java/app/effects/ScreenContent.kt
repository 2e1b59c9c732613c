/*
 * Draws the screen of one navigation destination, chosen by the kind fixed at construction, each
 * time the graph invokes the content with scope, entry, composer and change flags; only the
 * composer argument is read. Most branches take the same path: fetch the current
 * ViewModelStoreOwner, remember a factory, pick creation extras, resolve the screen's ViewModel,
 * and draw the screen. They then hand the ViewModel's event stream to NavigationActionEffect, with
 * a collector built around the handler and remembered in the composer's slots. Kind 4 instead
 * passes the handler and the ViewModel's navResultStore to a separate call, and kind 7 resolves no
 * ViewModel at all.
 */
package app.effects

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import about.AboutScreen
import about.AboutViewModel
import app.compose.OrgChangeNotificationView
import app.compose.OrgChangeViewModel
import app.compose.util.UiHelpers
import app.compose.util2.NavigationActionEffect
import app.createproject.CreateProjectUi
import app.createproject.nav.CreateProjectNavHandler
import app.flow.FlowEffectLambda
import app.form.CreateOrganizationFormView
import app.form.FormViewModel
import imageviewer.ImageViewerViewModel
import app.coroutines3.MemberSelectorViewModel
import app.modechooser.ModeChooserScreens
import org.quavofen.mode.ModeChooserViewModel
import app.modechooser.nav.ModeChooserNavHandler
import app.nav.NavHandler
import app.navhandlers.AboutNavHandler
import app.navhandlers.ImageViewerNavHandler
import app.navhandlers.MemberSelectorNavHandler
import app.navhandlers.OrgSelectorNavHandler
import app.navhandlers.TimesheetsAddTimeNavHandler
import app.navhandlers.WeeklyReportDetailsNavHandler
import app.runtime.ComposeTracing
import app.runtime.SlotMarkers
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.support.Modifier2
import app.timesheets.TimesheetEntryCreateViewModel
import app.timesheets.TimesheetsAddTimeUi
import app.viewmodel.factory.ViewModelFactories
import app.viewmodel.local.ViewModelOwnerLocal
import app.viewmodel.resolve.ViewModelResolver
import app.weeklyreport.WeeklyReportDetailsUi
import app.coroutine3.WeeklyReportDetailsViewModel

/**
 * The unchecked casts are on the remembered collector, which the composer hands back as an untyped
 * value and which each branch casts to Function2 before passing it to NavigationActionEffect. The
 * navHandler must be of the type that the kind's branch casts to, or invoke throws
 * ClassCastException on that branch's first line.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    @JvmField val modifier: Modifier2,
    @JvmField val navHandler: NavHandler,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind at 4, the branch that casts navHandler to TimesheetsAddTimeNavHandler, so callers
     * of this form cannot pair that handler with a mismatched kind.
     */
    constructor(navHandler: TimesheetsAddTimeNavHandler, modifier: Modifier2) : this(modifier, navHandler, 4)

    // Each kind renders the destination content of one feature module.
    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changed: Any?): Any? {
        // Kinds 0 through 7 each have their own branch; every other value, negative ones included,
        // falls to the else branch, so kind 8 and kind 42 both render the organization-change
        // sheet.
        when (kind) {
            0 -> {
                val handler = navHandler as CreateOrganizationNavHandler
                // A composer that is not a UiComposer makes this cast throw before any tracing
                // starts.
                val composer = composerArg as UiComposer
                // The begin here and the end below are guarded by the same isTracing check, so a
                // trace section is opened and closed only while tracing is on.
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.zenvilio.create.api.CreateOrganizationUiModule.createGraph.<anonymous> (CreateOrganizationUiModule.kt:30)")
                }
                // Without a ViewModelStoreOwner in the composition there is nowhere to get the
                // ViewModel from, so the branch fails with IllegalStateException instead of
                // drawing anything.
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                // Owners that provide a default factory also supply default creation extras, and
                // those are used for resolving; any other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Resolve is given the owner, the remembered factory and the extras chosen above;
                // the result is cast to FormViewModel, and the cast throws if the factory produced
                // another type.
                val viewModel = ViewModelResolver.resolve(FormViewModel::class, owner, factory, extras, composer) as FormViewModel
                // The form screen is drawn first; the effect that reacts to the ViewModel's
                // messages is set up after it in the same composition.
                CreateOrganizationFormView.CreateOrganizationFormScreen(modifier, viewModel, composer, 0)
                val messageChannel = viewModel.messageChannel
                val keys = arrayOf<Any?>()
                // changed, rememberedValue and updateRememberedValue are called on UiComposerImpl,
                // so a composer of any other UiComposer type makes this cast throw.
                val composerImpl = composer as UiComposerImpl
                // changed is called on every composition, before the remembered slot is read, so
                // the check runs even when the slot is still empty.
                val handlerChanged = composerImpl.changed(handler)
                // Reuse the remembered collector unless the handler changed.
                var collector = composerImpl.rememberedValue()
                // SlotMarkers.EMPTY means nothing is remembered yet. On the first composition a
                // new collector is built and stored. On a later composition with the same handler,
                // the stored collector is reused. If a different handler arrives, a new collector
                // replaces the old one.
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    collector = EffectLambda(0, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                // Each branch that collects events passes its ViewModel's stream, an empty keys
                // array and the remembered collector; only the stream and the collector differ
                // between branches.
                NavigationActionEffect(messageChannel, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                // Returning Unit satisfies the Any? result of Function4; no branch produces any
                // other value.
                return Unit
            }
            1 -> {
                // Kind 1 repeats the kind 0 sequence, using MemberSelectorViewModel and its events
                // stream in place of the form ViewModel's message channel.
                val handler = navHandler as MemberSelectorNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.android.feature.selector.member.MemberSelectorUiModule.createGraph.<anonymous> (MemberSelectorUiModule.kt:31)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(MemberSelectorViewModel::class, owner, factory, extras, composer) as MemberSelectorViewModel
                com.bumptech.glide.e_2.d(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as UiComposerImpl
                val handlerChanged = composerImpl.changed(handler)
                var collector = composerImpl.rememberedValue()
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    collector = EffectLambda(2, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                NavigationActionEffect(events, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            2 -> {
                // Kind 2 follows the same sequence for the image viewer, drawing ImageViewerRoute
                // before passing its ViewModel's events to the effect.
                val handler = navHandler as ImageViewerNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.feature.imageviewer.api.ImageViewerUiModule.createGraph.<anonymous> (ImageViewerUiModule.kt:31)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(ImageViewerViewModel::class, owner, factory, extras, composer) as ImageViewerViewModel
                UiHelpers.ImageViewerRoute(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as UiComposerImpl
                val handlerChanged = composerImpl.changed(handler)
                var collector = composerImpl.rememberedValue()
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    collector = EffectLambda(4, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                NavigationActionEffect(events, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            3 -> {
                // Kind 3 follows the same sequence with ModeChooserViewModel, but also reads
                // handler.fromOnboarding to decide what the screen is told.
                val handler = navHandler as ModeChooserNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.zenvilio.mode.api.AddOrganizationModeChooserUiModule.createGraph.<anonymous> (AddOrganizationModeChooserUiModule.kt:31)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(ModeChooserViewModel::class, owner, factory, extras, composer) as ModeChooserViewModel
                // The screen receives the negation: a handler with fromOnboarding true yields
                // false here, and a handler with false yields true.
                val notFromOnboarding = !handler.fromOnboarding
                ModeChooserScreens.AddOrganizationModeChooserScreen(modifier, viewModel, notFromOnboarding, composer, 64)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as UiComposerImpl
                val handlerChanged = composerImpl.changed(handler)
                var collector = composerImpl.rememberedValue()
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    collector = EffectLambda(6, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                NavigationActionEffect(events, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            // This is the branch the secondary constructor selects, which is why that constructor
            // takes a TimesheetsAddTimeNavHandler.
            4 -> {
                // Kind 4 resolves TimesheetEntryCreateViewModel as the other branches do, but it
                // sets up no remembered collector and no NavigationActionEffect.
                val handler = navHandler as TimesheetsAddTimeNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.feature.timesheets.create.api.TimesheetsAddTimeUiModule.createGraph.<anonymous>.<anonymous> (TimesheetsAddTimeUiModule.kt:62)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(TimesheetEntryCreateViewModel::class, owner, factory, extras, composer) as TimesheetEntryCreateViewModel
                // This call runs before the screen is drawn and receives the handler together with
                // the ViewModel's navResultStore; it is the only place this branch uses the
                // handler.
                com.bumptech.glide.d_2.o(handler, viewModel.navResultStore, composer, 64)
                TimesheetsAddTimeUi.TimesheetsAddTimeScreen(modifier, viewModel, composer, 0)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            5 -> {
                // Kind 5 resolves AboutViewModel and passes its events to the effect after
                // AboutScreen.screen is drawn.
                val handler = navHandler as AboutNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.feature.more.about.api.AboutUiModule.createGraph.<anonymous> (AboutUiModule.kt:30)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(AboutViewModel::class, owner, factory, extras, composer) as AboutViewModel
                AboutScreen.screen(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as UiComposerImpl
                val handlerChanged = composerImpl.changed(handler)
                var collector = composerImpl.rememberedValue()
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    collector = EffectLambda(10, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                NavigationActionEffect(events, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            6 -> {
                // Kind 6 follows the same sequence for WeeklyReportDetailsViewModel and its
                // events.
                val handler = navHandler as WeeklyReportDetailsNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.android.report.weekly.details.api.WeeklyReportDetailsUiModule.createGraph.<anonymous> (WeeklyReportDetailsUiModule.kt:34)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(WeeklyReportDetailsViewModel::class, owner, factory, extras, composer) as WeeklyReportDetailsViewModel
                WeeklyReportDetailsUi.WeeklyReportDetailsScreen(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as UiComposerImpl
                val handlerChanged = composerImpl.changed(handler)
                var collector = composerImpl.rememberedValue()
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    collector = EffectLambda(14, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                NavigationActionEffect(events, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            7 -> {
                // Kind 7 needs no ViewModelStoreOwner: it resolves nothing and hands the handler
                // straight to CreateProjectScreen, so it cannot fail with the missing-owner
                // IllegalStateException.
                val handler = navHandler as CreateProjectNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.android.feature.create.project.api.CreateProjectUiModule.createGraph.<anonymous> (CreateProjectUiModule.kt:45)")
                }
                CreateProjectUi.CreateProjectScreen(modifier, handler, composer, 0)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                return Unit
            }
            else -> {
                // Whatever kind reached this branch, the handler must be an OrgSelectorNavHandler,
                // or this cast throws ClassCastException.
                val handler = navHandler as OrgSelectorNavHandler
                val composer = composerArg as UiComposer
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.beginTrace("com.obleza.feature.more.org.api.OrgSelectorUiModule.createOrgChangeDestination.<anonymous> (OrgSelectorUiModule.kt:93)")
                }
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.rememberFactory(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelResolver.resolve(OrgChangeViewModel::class, owner, factory, extras, composer) as OrgChangeViewModel
                // OrgChangeSheet is drawn before the effect is set up, as in the other branches
                // that pass events to the effect.
                OrgChangeNotificationView.OrgChangeSheet(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOf<Any?>()
                val composerImpl = composer as UiComposerImpl
                val handlerChanged = composerImpl.changed(handler)
                var collector = composerImpl.rememberedValue()
                if (handlerChanged || collector === SlotMarkers.EMPTY) {
                    // Unlike the other branches that pass events to the effect, this one builds a
                    // FlowEffectLambda rather than an EffectLambda; it is remembered and rebuilt
                    // under the same handler-change rule.
                    collector = FlowEffectLambda(17, handler, null)
                    composerImpl.updateRememberedValue(collector)
                }
                NavigationActionEffect(events, keys, collector as Function2<Any?, Any?, Any?>, composerImpl, 8)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.endTrace()
                }
                // As in every branch, on the normal path the trace is ended before returning, so
                // begin and end stay paired within one invocation.
                return Unit
            }
        }
    }
}
