/*
 * Renders three more destinations from the four-argument a method, chosen by ownerKind: join
 * organization content, a developer screen, and, for any other value, a screenshot gallery.
 * actionHandler and ctx are stored untyped, and each branch casts them to different types.
 * Callbacks passed to the screens are stored by the composer and rebuilt only when the value they
 * capture reports a change. The join and gallery branches also pass the view model's
 * navigationEvents to a handler.
 */
package app.navigation.screens

import app.support.s_2
import activities.ActivitiesGalleryState
import activitiesui.ActivitiesScreensKt
import com.obleza.feature.activities.overview.api.GalleryRequestArgument
import developer.DeveloperScreen
import gallery.ScreenshotGalleryViewModel
import galleryactions.GalleryActions
import java.text.DateFormat
import joinactions.JoinOrganizationActions
import app.solrolin.JoinOrganizationState
import app.solrolin.JoinOrganizationViewKt
import app.solrolin.JoinOrganizationViewModel
import n1.p_2
import n1.u_2
import n1.v_2
import navevents.NavigationEffectsKt
import navhandlers.ActivitiesNavHandler
import navhandlers.DeveloperNavHandler
import app.coroutines.util.n0_2
import timeactions.TimeFormatActions
import timeformat.TimeFormatting
import x6.t_2

/** Composable contents of further destinations, selected by [ownerKind]. */
class ShortcutScreenContent(
    val ownerKind: Int,
    val modifier: s_2,
    val actionHandler: Any,
    val ctx: Any,
) : fo.o_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Always yields ownerKind 0, so the casts in the join organization branch succeed.
     */
    constructor(modifier: s_2, actionHandler: ActionHandler, delegate: ActionHandlerDelegate) :
        this(0, modifier, actionHandler, delegate)

    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (ownerKind) {
        0 -> {
            // actionHandler feeds the submit callback, while the delegate receives navigation
            // events.
            val actionHandler = this.actionHandler as ActionHandler
            val delegate = ctx as ActionHandlerDelegate
            val entry = p2 as t_2
            val composer = p3 as p_2
            if (v_2.f()) {
                v_2.i("com.obleza.zenvilio.join.api.JoinOrganizationUiModule.createGraph.<anonymous>.<anonymous> (JoinOrganizationUiModule.kt:66)")
            }
            // The back stack entry is the view model owner here, so no missing-owner exception is
            // possible in this branch.
            val scope = r2.c_2.r(entry, composer)
            val defaultViewModelCreationExtras = entry.defaultViewModelCreationExtras
            val viewModel = q9.a_2.u(JoinOrganizationViewModel::class, entry, scope, defaultViewModelCreationExtras, composer) as JoinOrganizationViewModel
            val state = androidx.core.view.l_2.U(viewModel.uiState, composer, 0, 3)
            // The text shown comes from the current JoinOrganizationState value.
            val text = (state.value as JoinOrganizationState).text
            val composerImpl = composer as u_2
            // The submit callback captures state, so a new state object as well as a new
            // actionHandler makes it get rebuilt with JoinOrganizationActions.
            val changed = composerImpl.i(actionHandler) or composerImpl.g(state)
            var onSubmit = composerImpl.M()
            if (changed || onSubmit === n1.o_2.d) {
                onSubmit = JoinOrganizationActions(4, actionHandler, state)
                composerImpl.k0(onSubmit)
            }
            JoinOrganizationViewKt.JoinOrganizationContent(modifier, text, onSubmit as fo.a_2<*>, composerImpl, 0)
            // The delegate gets navigationEvents after the content is laid out with the text and
            // submit callback.
            NavigationEffectsKt.NavigationEffect(viewModel.navigationEvents, delegate, composerImpl, 8)
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }

        1 -> {
            // In this branch actionHandler holds the DeveloperScreen and ctx the
            // DeveloperNavHandler; the screen draws itself via Content.
            val screen = actionHandler as DeveloperScreen
            val navHandler = ctx as DeveloperNavHandler
            val composer = p3 as p_2
            if (v_2.f()) {
                v_2.i("com.obleza.developer.api.DeveloperUiModule.createGraph.<anonymous> (DeveloperUiModule.kt:40)")
            }
            screen.Content(modifier, navHandler, composer, 0)
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }

        else -> {
            // In the gallery branch actionHandler is an ActivitiesNavHandler and ctx a
            // TimeFormatting.
            val navHandler = actionHandler as ActivitiesNavHandler
            val formatting = ctx as TimeFormatting
            val entry = p2 as t_2
            val composer = p3 as p_2
            val empty = n1.o_2.d
            if (v_2.f()) {
                v_2.i("com.obleza.feature.activities.overview.api.ActivitiesUiModule.createGraph.<anonymous>.<anonymous> (ActivitiesUiModule.kt:59)")
            }
            // The gallery position comes from the GalleryRequestArgument read off the back stack
            // entry, not from the view model.
            val index = (qh.a_2.u(entry, GalleryRequestArgument::class) as GalleryRequestArgument).index
            // Unlike ownerKind 0, the owner is looked up from the composer and a missing one
            // throws IllegalStateException.
            val owner = t6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = r2.c_2.r(owner, composer)
            val extras = if (owner is androidx.lifecycle.m) owner.defaultViewModelCreationExtras else s6.a_2.b
            val viewModel = q9.a_2.u(ScreenshotGalleryViewModel::class, owner, scope, extras, composer) as ScreenshotGalleryViewModel
            ActivitiesScreensKt.ActivitiesNavigationEffect(navHandler, viewModel.navigationEvents, composer, 64)
            val composerImpl = composer as u_2
            // The gallery callback captures the view model and is rebuilt with GalleryActions
            // whenever the view model reports a change.
            val viewModelChanged = composerImpl.i(viewModel)
            var galleryCallback = composerImpl.M()
            if (viewModelChanged || galleryCallback === empty) {
                galleryCallback = GalleryActions(viewModel, 2)
                composerImpl.k0(galleryCallback)
            }
            // The activity comes from the current ActivitiesGalleryState, and the short time
            // formatter is read anew on every call instead of being stored.
            val activity = (androidx.core.view.l_2.U(viewModel.uiState, composerImpl, 0, 3).value as ActivitiesGalleryState).activity
            val shortTimeFormatter: DateFormat = formatting.dateFormats.shortTimeFormatter
            // The format callback depends only on formatting and is rebuilt with TimeFormatActions
            // when that reports a change.
            val formattingChanged = composerImpl.i(formatting)
            var formatCallback = composerImpl.M()
            if (formattingChanged || formatCallback === empty) {
                formatCallback = TimeFormatActions(formatting, 6)
                composerImpl.k0(formatCallback)
            }
            // The screen receives the index, both callbacks, the activity and the formatter.
            ActivitiesScreensKt.ScreenshotGalleryScreen(
                modifier,
                index,
                galleryCallback as fo.a_2<*>,
                activity,
                shortTimeFormatter,
                formatCallback as fo.a_2<*>,
                composerImpl,
                4096
            )
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }
    }
}
