/*
 * Private suspend helpers that each take one view model, handler or holder plus one incoming value
 * and apply that value to it. Most push new immutable state through MutableStateFlow.update
 * copies, and the rest turn sealed events into navigation calls or build filtered lists and saved
 * preferences. The class has no fields, so all shared state lives in the objects passed in, and
 * the helpers do not depend on each other's call order. buildGettingStarted is the only
 * non-suspend method and is called only from updateRoutes.
 */
package app.screens

import android.net.Uri
import android.telephony.PhoneNumberUtils
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.compose.runtime.MutableState
import androidx.glance.session.SessionWorker
import app.activities.ActivitiesData
import app.analytics.RouteLoadedEvent
import app.analytics.RouteType
import app.back.BackEvent
import app.screens2.CctFallbackStrategy
import app.close.CloseScreenEvent
import app.collections.ListSnapshots
import app.auth4.CompleteState
import app.text.EmptyText
import app.text.Text
import app.text.TextContent
import app.core.ActionHandler
import app.attribute.DateConstraints
import app.navigation4.ApiSuccess
import datastatus.DataStatusFlow
import app.nav.types.ShowEvent
import app.features.FeatureModule
import app.features.Features
import app.compose.screens.TimePair
import overview.GalleryViewModel
import app.map.DashboardViewModel
import app.map.GettingStartedCard
import app.home.GettingStartedType
import app.dialog.InviteMemberViewModel
import app.jobs.JobDetailsResult
import app.jobs.JobStatusRepository
import app.logging.AppLogger
import app.main.BackNavigationHandler
import app.dispatch5.NavigationManager
import app.main.OrganizationEventHandler
import app.main.OrganizationNavigationHandler
import app.main.ScreenCloseHandler
import app.main.SignInCompletionHandler
import app.map.ui.MapClusterRenderer
import app.map.ui.MapSelection
import app.map.ui.MapSiteItem
import app.map.ui.MapViewModel
import app.map.ui.MemberSelection
import app.map.ui.RouteSelection
import app.members.MemberListData
import app.migration.MigrationKeys
import app.model.DataStatus
import app.model.Organization
import app.reports2.ReportMember
import app.model.StatusRequest
import glance.widget.MoreViewModel
import glance.widget.SizedContent
import app.navigation.AppNavHost
import app.organizations.OrganizationBackEvent
import app.organizations.OrganizationChangedEvent
import app.organizations.OrganizationEvent
import app.orgscreen.AddOrganizationEvent
import app.orgscreen.CloseOrganizationEvent
import app.orgscreen.OpenOrganizationEvent
import app.orgscreen.OrganizationScreenEvent
import permission.model.Permissions
import app.prefs.PreferenceSnapshot
import app.projects.ProjectsLoader
import app.fonts.ProjectsParams
import app.promo.PromoState
import app.registry.Registry
import app.report2.WeekReportLoader
import app.routes.RouteData
import app.feature.ContextHolder
import app.feature.KindValueHolder
import app.routing.SelectorHolder
import schedule.view.DaysViewItem
import app.schedule.view.isWithinRange
import app.schedule.view.layoutEvents
import app.schedules.ScheduleData
import app.scroll.ScrollPosition
import app.auth3.AuthHandler
import app.auth3.DelegatingAuthHandler
import app.auth3.NavigationOptions
import app.auth3.NoOpAuthHandler
import app.sessions.SessionStore
import app.signin.HomeAction
import app.navigation4.NavigationAction
import app.signin.ShowAction
import app.signin.ShowRoute
import app.dispatch5.SignInNavigationAction
import app.signin.SignInNavigator
import app.team.ProjectStatsState
import app.coroutine.delay.ProjectStatsViewModel
import app.time.WeekDays
import app.callback.Callback
import app.callback.CallbackDispatcher
import app.callback.UiState
import app.calendar2.ScreenshotData
import app.projects2.WeekViewModel
import app.widget.WidgetManager
import app.widget.WidgetReceiver
import com.google.androidbrowserhelper.trusted.QualityEnforcer
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.maps.android.clustering.ClusterManager
import com.obleza.Norsarix.R
import com.obleza.android.feature.selector.option.FormOptionRequestArgument
import com.obleza.android.feature.selector.project.SelectProjectNavArgument
import app.compose.screens.Attachment
import app.compose.screens.ClientInfo
import app.compose.screens.Info
import com.obleza.android.jobdetails.view.JobDetailsUiModel
import app.compose.screens.JobDetailsViewModel
import com.obleza.android.jobdetails.view.LocationDetails
import app.compose.screens.NotesData
import app.compose.screens.ScheduledInfo
import app.time.TimeComponents
import app.compose.screens.TimeDetails
import com.obleza.zenvilio.AddOrganizationArgument
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Suspend blocks run by the app's screens and view models.
 */
internal class StateMachineBlock {

    /**
     * Returns null when there is no member, so a caller can tell that nothing was bound, and Unit
     * otherwise. The member is written to the repository field, then the repository model, then
     * the dashboard selection, in that order.
     */
    private suspend fun bindReportMember(member: ReportMember?, dashboard: DashboardMemberViewModel): Unit? {
        if (member == null) return null
        val repository = dashboard.repository
        repository.member = member
        repository.model.setMember(member)
        dashboard.memberSelection.select(member)
        return Unit
    }

    /**
     * Replaces the whole state instead of copying it: the items come from vm.toItems over the
     * fetched members, and onBack stays bound to the same view model.
     */
    private suspend fun updateTeamMembers(vm: ProjectStatsViewModel, data: MemberListData) {
        vm._eventsFlow.update { ProjectStatsState(items = vm.toItems(data.members), onBack = vm::onBack) }
    }

    /**
     * The provider's source must be a JobStatusRepository, because the cast throws otherwise. When
     * find has no entry for the key, an empty flow is returned so collectors complete without
     * emitting anything.
     */
    private suspend fun fetchAuthenticatedValue(provider: DataStatusFlow, key: StatusRequest): Any {
        return (provider.source as JobStatusRepository).find(key)?.flow ?: emptyFlow<Nothing>()
    }

    /**
     * Maps each sign-in action to exactly one navigator call. SignInNavigationAction navigates
     * with a null argument, and ShowAction pushes ShowRoute with an empty options block.
     */
    private suspend fun navigateForDestination(nav: SignInNavigator, destination: NavigationAction) {
        when (destination) {
            HomeAction -> nav.onBack()
            is SignInNavigationAction -> nav.onNavigate(null)
            ShowAction -> nav.navController.navigate(ShowRoute) { }
        }
    }

    /**
     * Kinds 0 and 1 expect an AppNavHost in the holder's value, and any other kind expects a
     * NavigationManager whose navHostController is used. The event's action is wrapped in
     * ApiSuccess in every branch, and a kind that does not match the stored value fails at the
     * cast.
     */
    private suspend fun applyNavEvent(event: ShowEvent, state: KindValueHolder) {
        val navEvent = event.action
        when (state.kind) {
            0 -> {
                val host = state.value as AppNavHost
                ActionHandler.navigate(host, ApiSuccess(navEvent))
            }
            1 -> {
                val host = state.value as AppNavHost
                ActionHandler.navigate(host, ApiSuccess(navEvent))
            }
            else -> {
                val manager = state.value as NavigationManager
                val host = manager.navHostController
                ActionHandler.navigate(host, ApiSuccess(navEvent))
            }
        }
    }

    /**
     * EmptyText clears the holder's repository, while a Text value is handed on together with the
     * holder's context.
     */
    private suspend fun applyTextContent(holder: ContextHolder, content: TextContent) {
        when (content) {
            EmptyText -> holder.repository.clear()
            is Text -> androidx.core.view.l_2.V(holder.context, content.value)
        }
    }

    private suspend fun findSession(store: SessionStore, worker: SessionWorker): Any? {
        return store.sessions[worker.g]
    }

    /**
     * Keeps each registry entry, not only its value, whose value has exactly the given runtime
     * class. Because KClass equality is used, subclasses do not match. An empty list comes back
     * when nothing matches.
     */
    private suspend fun collectMemberTypes(registry: Registry, type: KClass<*>): List<Any> {
        val result = ArrayList<Any>()
        for (element in registry.entries) {
            if (element.value::class == type) {
                result.add(element)
            }
        }
        return result
    }

    /**
     * Only the BackEvent object is handled here, and it pops one destination off the manager's nav
     * host back stack.
     */
    private suspend fun navigateLast(event: BackEvent, handler: BackNavigationHandler) {
        when (event) {
            BackEvent -> handler.manager.navHostController.popBackStack()
        }
    }

    /**
     * Each load runs in its own coroutine on the given scope, so the four loads run concurrently
     * and this function returns without waiting for them. How a failure in one affects the others
     * follows the scope's job rules.
     */
    private suspend fun launchOnScope(scope: CoroutineScope, vm: InviteMemberViewModel) {
        scope.launch { vm.loadInvite() }
        scope.launch { vm.loadMembers() }
        scope.launch { vm.loadRoles() }
        scope.launch { vm.loadSettings() }
    }

    /**
     * A back event pops one destination, while an organization change clears the navigation
     * manager instead of navigating.
     */
    private suspend fun handleOrgChange(handler: OrganizationEventHandler, event: OrganizationEvent) {
        when (event) {
            OrganizationBackEvent -> handler.manager.navHostController.popBackStack()
            OrganizationChangedEvent -> handler.manager.clear()
        }
    }

    /**
     * Reads the scroll position's current index once per call and reports it through the callback.
     */
    private suspend fun reportScrollIndex(onIndexChanged: (Int) -> Unit, position: ScrollPosition) {
        onIndexChanged(position.currentIndex())
    }

    /**
     * Does nothing unless a cluster manager is set and its renderer is a MapClusterRenderer. The
     * previous selection is read before it is overwritten so its marker can be redrawn with the
     * new selection in place. For example, switching from member A to member B refreshes A's
     * marker first and then B's marker.
     */
    private suspend fun applyMapSelection(selection: MapSelection, clusterManager: MutableState<ClusterManager<*>?>) {
        val renderer = clusterManager.value?.renderer as? MapClusterRenderer
        if (renderer != null) {
            val previous = renderer.selection
            renderer.selection = selection
            // The previous marker is refreshed only when the selection actually changed, and only
            // if it was a member selection whose marker still exists.
            if (previous != selection) {
                val previousMember = previous as? MemberSelection
                if (previousMember != null) {
                    val item = MapSiteItem(previousMember.member)
                    val marker = renderer.getMarker(item)
                    if (marker != null) {
                        renderer.refreshMarker(item, marker)
                    }
                }
            }
            // The new member's marker is refreshed even when the selection did not change, so
            // selecting the same member again still redraws it.
            if (selection is MemberSelection) {
                val item = MapSiteItem(selection.member)
                val marker = renderer.getMarker(item)
                if (marker != null) {
                    renderer.refreshMarker(item, marker)
                }
            }
        }
    }

    /**
     * Route data is applied only while the map is showing a route selection. In that case the
     * status, points, date, date range and navigation flags are copied into the nested routes
     * state.
     */
    private suspend fun updateMemberRoutes(vm: MapViewModel, data: RouteData) {
        var routeSelection: RouteSelection? = null
        vm.mapState.update { current ->
            routeSelection = null
            var state = current
            val selection = state.selection
            if (selection is RouteSelection) {
                routeSelection = selection
                val status = data.status
                val dateRange = data.dateRange
                val route = data.route
                val points = data.points
                val isLoading = status.isLoading
                val newStatus = DataStatus(data.status, state.status)
                val routes = selection.routes
                val routePoints = ListSnapshots.of(points)
                val date = route.date
                val end = dateRange.end
                // An open end allows moving forward. Otherwise the end must lie strictly after the
                // route date: with an end of Mar 10 and a route on Mar 9 this is true, and with a
                // route on Mar 10 it is false.
                val canGoForward = end?.after(date) ?: true
                val start = dateRange.start
                // This mirrors the forward check: an open start allows moving back, and otherwise
                // the start must lie strictly before the route date.
                val canGoBack = start?.before(route.date) ?: true
                state = state.copy(
                    status = newStatus,
                    selection = selection.copy(
                        routes = routes.copy(
                            isLoading = isLoading,
                            onRouteClick = { data },
                            points = routePoints,
                            date = date,
                            dateRange = dateRange,
                            canGoForward = canGoForward,
                            canGoBack = canGoBack,
                        ),
                    ),
                )
            }
            state
        }
        // Camera moves and analytics run after update has committed, so they see the applied
        // selection and run once however many times the lambda was retried.
        val loaded = routeSelection
        if (loaded != null) {
            val points = data.points
            // The camera is fitted to the route points only once loading has finished and the
            // route is set to follow, so partial point lists do not move it.
            if (!data.status.isLoading && loaded.routes.followRoute) {
                vm.moveCamera(bounds = MapViewModel.boundsOf(points.map { it.location }))
            }
            // A route-loaded event is tracked only when at least one point exists. It carries the
            // member id, the route date and the point count.
            if (points.isNotEmpty()) {
                vm.analytics.track(
                    RouteLoadedEvent(loaded.member.id, data.route.date, points.size, RouteType.MEMBER_ROUTE),
                )
            }
        }
    }

    /**
     * Compares the requested keys against the names of the stored preference keys. For example,
     * with stored keys a and b, the request {b, c} returns true because c is absent, and the
     * request {a} returns false.
     */
    private suspend fun hasKeysToMigrate(preferences: PreferenceSnapshot, keys: Set<String>): Boolean {
        val names = preferences.asMap().keys.map { it.name }
        // The "all keys" marker always needs a migration; otherwise only keys not stored yet do.
        return if (keys !== MigrationKeys.ALL) keys.any { it !in names } else true
    }

    /**
     * The status callback always runs first. Failed or offline results then show the general error
     * dialog, and invalid results show the invalid-job dialog. Otherwise the screen state is
     * rebuilt only when a job is present, so a null job leaves the state untouched.
     */
    private suspend fun updateJobDetails(vm: JobDetailsViewModel, result: JobDetailsResult) {
        val status = result.status
        vm.onStatusChanged(result.isInvalid, status.isRefreshing())
        if (!status.isFailed && !status.isOffline) {
            if (result.isInvalid) {
                vm.showErrorDialog(R.string.job_details_invalid_title, R.string.job_details_invalid_message)
            } else {
                val job = result.job
                if (job != null) {
                    val formats = vm.dateFormats
                    // Every display piece is derived from the job inside the update lambda, so
                    // each attempt builds the whole new state from the latest state value.
                    vm.state.update { state ->
                        val start = job.start
                        val end = job.end
                        val timeFormat = formats.time
                        val startText = TimePair(formats.date.format(start), timeFormat.format(start), start)
                        val endText = TimePair(formats.date.format(end), timeFormat.format(end), end)
                        val duration = androidx.core.view.l_2.r(start, end)
                        val timeDetails = TimeDetails(startText, endText, TimeComponents(duration.hours, duration.minutes))
                        val site = job.site
                        // The location stays null when the job has no site, leaving nothing to
                        // show for it.
                        val location = if (site != null) {
                            LocationDetails(site.name, site.latitude, site.longitude, site.radius)
                        } else {
                            null
                        }
                        val client = job.client
                        val phone = client.phone
                        // The phone is formatted for the device locale's country, and a missing
                        // phone stays null instead of becoming an empty string.
                        val formattedPhone = if (phone != null) {
                            PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country)
                        } else {
                            null
                        }
                        val clientInfo = ClientInfo(client.name, formattedPhone, client.avatar, vm::dialNumber)
                        val schedule = job.schedule
                        // Scheduled info exists only for jobs with a schedule, and its start and
                        // end times use the same time format as the job times.
                        val scheduledInfo = if (schedule != null) {
                            ScheduledInfo(
                                androidx.core.view.l_2.q(schedule.repeat),
                                timeFormat.format(schedule.start),
                                timeFormat.format(schedule.end),
                            )
                        } else {
                            null
                        }
                        val info = Info(job.details, job.instructions, scheduledInfo)
                        // Each note keeps its author and text, gets its date formatted with the
                        // note date format, and has its attachments reduced to url and thumbnail
                        // pairs.
                        val notes = job.notes.map { note ->
                            JobDetailsUiModel.NoteDataItem(
                                note.author,
                                formats.noteDate.format(note.date),
                                note.text,
                                note.attachments.map { Attachment(it.url, it.thumbnailUrl) },
                            )
                        }
                        state.copy(
                            status = status,
                            title = job.title,
                            jobStatus = job.status,
                            members = job.members,
                            timeDetails = timeDetails,
                            location = location,
                            client = clientInfo,
                            info = info,
                            notes = NotesData(notes, vm::onAttachmentThumbnailClicked),
                        )
                    }
                }
            }
        } else {
            vm.showErrorDialog(R.string.common_error_dialog_title, R.string.common_error_general_error_message)
        }
    }

    /**
     * Only the CloseScreenEvent object is handled here, and it pops one destination.
     */
    private suspend fun clearNavigation(handler: ScreenCloseHandler, action: CloseScreenEvent) {
        when (action) {
            CloseScreenEvent -> handler.manager.navHostController.popBackStack()
        }
    }

    /**
     * NoOpAuthHandler pops the host's back stack and yields Unit. The other two branches return
     * whatever navigateForResult returns. The delegating branch passes the delegate's id, or null
     * when there is no delegate, as the current project.
     */
    private suspend fun applyAuthState(holder: SelectorHolder, state: AuthHandler): Any {
        return when (state) {
            NoOpAuthHandler -> {
                holder.host.popBackStack()
                Unit
            }
            is NavigationOptions -> {
                val args = FormOptionRequestArgument(state.destinationRoot, state.title, state.options)
                ActionHandler.navigateForResult(holder.host, args)
            }
            is DelegatingAuthHandler -> {
                val currentProjectId = state.delegate?.id
                val args = SelectProjectNavArgument(currentProjectId, null, null)
                ActionHandler.navigateForResult(holder.host, args)
            }
        }
    }

    /**
     * The completion state is not read. Sign-in always ends by navigating to the argument supplied
     * by the splash module.
     */
    private suspend fun completeSignIn(handler: SignInCompletionHandler, state: CompleteState) {
        val nav = handler.manager
        val controller = nav.navHostController
        val splashModule = nav.splashUiModule
        val arg = splashModule.provideNavArgument(Unit)
        controller.navigate(arg) { }
    }

    /**
     * The promo is shown only when it is active, team time is tracked and the step is not
     * MENU_OPENED. A null step still passes that test: the input (true, null, true) gives a
     * promoted state with a null category. Every call is logged, whatever the outcome.
     */
    private suspend fun updateTimesheetPromo(vm: CallbackDispatcher, value: Triple<Boolean, UiState?, Boolean>) {
        val (isActive, step, teamTrackedTime) = value
        AppLogger.log("timesheet promo enabled: $isActive, step: $step, teamTrackedTime: $teamTrackedTime")

        val state = if (isActive && teamTrackedTime && step != UiState.MENU_OPENED) {
            val callback = Callback(
                onNext = vm::onScreenOpened,
                onDismiss = vm::onMenuOpened,
            )
            PromoState(
                isPromoted = true,
                category = step,
                endAction = callback,
            )
        } else {
            PromoState(isPromoted = false, category = null, endAction = null)
        }

        vm.promoState.value = state
    }

    /**
     * Nothing happens until a launcher has been stored in the state. The launch uses a fresh
     * QualityEnforcer, null for the two middle arguments and the shared CctFallbackStrategy
     * instance.
     */
    private suspend fun launchTwa(url: String, launcherState: MutableState<TwaLauncher?>) {
        val launcher = launcherState.value
        if (launcher != null) {
            val destination = Uri.parse(url)
            launcher.launch(
                TrustedWebActivityIntentBuilder(destination),
                QualityEnforcer(),
                null,
                null,
                CctFallbackStrategy.instance,
            )
        }
    }

    /**
     * Only the three upload picker fields change, and the rest of the state is copied as it is.
     */
    private suspend fun updateUploadPicker(vm: WeekViewModel, data: ScreenshotData) {
        vm.stateFlow.update { state ->
            state.copy(
                uploadPickerState = state.uploadPickerState.copy(
                    uploadedIndex = data.index,
                    uploadStatus = data.status,
                    screenshotDate = data.screenshots,
                ),
            )
        }
    }

    private suspend fun updateGallery(vm: GalleryViewModel, data: ActivitiesData) {
        val sessionService = vm.sessionService
        val stateFlow = vm._state
        val selection = data.selection
        val status = data.status
        // The date is chosen in order: the selection range start, then the date saved under
        // "activities.date", then the result of the last call.
        val date: Date = selection.range?.start
            ?: vm.savedStateHandle.get<Date>("activities.date")
            ?: androidx.core.view.l_2.p0()

        stateFlow.update { state ->
            val screenshots = data.screenshots
            val member = data.selection.member
            // The week start falls back to 2 when there is no current organization or no settings.
            val weekStart = sessionService.currentOrganization()?.settings()?.weekStart ?: 2
            val days = androidx.core.view.l_2.X(weekStart, date)
            val constraints = data.dateConstraints
            val start = constraints.start
            // An open end constraint is treated as the current time.
            val end = constraints.end ?: Date()
            // Unlike weekStart, this value has no fallback and stays null when the organization or
            // its settings are missing.
            val firstDayOfWeek = sessionService.currentOrganization()?.settings()?.let {
                WeekDays.toDayOfWeek(it.weekStart)
            }
            state.copy(
                member = member,
                date = date,
                days = days,
                dateRange = DateConstraints(start, end, firstDayOfWeek),
                status = status,
                screenshots = screenshots,
            )
        }

        // The loading flags are read from the state after the update, and missing screenshots or
        // missing items count as empty.
        val items = stateFlow.value.screenshots?.items
        val isEmpty = items?.isEmpty() ?: true
        vm.setLoadingState(isEmpty, status.isRefreshing())
    }

    /**
     * Builds the menu in a fixed order: schedules, then the map only when location tracking is
     * listed in the features, then screenshots. The features value must be a List, because the
     * cast throws otherwise.
     */
    private suspend fun updateMoreMenu(vm: MoreViewModel, features: FeatureModule) {
        val target = ArrayList<SizedContent>()
        target.add(SizedContent(R.drawable.ic_calendar, R.string.more_schedules_label, vm::onSchedulesClick))
        if ((features.features as List<*>).contains(Features.LOCATION_TRACKING)) {
            target.add(SizedContent(R.drawable.ic_map, R.string.more_map_label, vm::onMapClick))
        }
        target.add(SizedContent(R.drawable.ic_photo, R.string.more_screenshots_label, vm::onScreenshotClick))

        vm.state.update { it.copy(items = ListSnapshots.of(target)) }
    }

    /**
     * Saves the set of receiver class names under one key, then stores one entry per receiver that
     * maps its canonical name to its provider's canonical name. A receiver or provider without a
     * canonical name throws IllegalArgumentException. The edited copy is returned as a snapshot.
     */
    private suspend fun saveWidgetReceivers(preferences: PreferenceSnapshot, receivers: ArrayList<WidgetReceiver>): Any {
        val editor = preferences.toMutable()
        editor.putStringSet(WidgetManager.receiversKey, receivers.map { it.javaClass.name }.toSet())

        for (receiver in receivers) {
            val canonicalName = receiver.javaClass.canonicalName ?: throw IllegalArgumentException("no receiver name")
            val key = WidgetManager.providerKey(canonicalName)
            val providerName = receiver.provider().javaClass.canonicalName ?: throw IllegalArgumentException("no provider name")
            editor.putString(key, providerName)
        }

        return editor.toSnapshot()
    }

    /**
     * Returns an empty list when there is no current organization. Otherwise it keeps the projects
     * whose names contain the filter term case-insensitively, and a null term falls back to an
     * empty string before the check.
     */
    private suspend fun computeProjectFilter(provider: DataStatusFlow, filter: ProjectsParams): List<Any> {
        val org = (provider.source as ProjectsLoader).session.currentOrganization()
        return if (org != null) {
            val projects = filter.projectsSource.fetch(org)

            val result = ArrayList<Any>()
            for (element in projects) {
                val name = element.name
                val term = filter.filterTerm ?: ""
                if (name.contains(term, ignoreCase = true)) {
                    result.add(element)
                }
            }
            result
        } else {
            emptyList()
        }
    }

    /**
     * Only the getting-started cards are recomputed from the given permissions, and the rest of
     * the dashboard state is kept.
     */
    private suspend fun updateRoutes(vm: DashboardViewModel, perms: Permissions) {
        vm.state.update { state ->
            state.copy(
                gettingStartedCards = buildGettingStarted(vm, perms),
            )
        }
    }

    /**
     * Adds cards in a fixed order (create project, invite member, view the web app), each only
     * when its permission is granted. With no permissions the result is an empty list.
     */
    private fun buildGettingStarted(vm: DashboardViewModel, perms: Permissions): List<GettingStartedCard> {
        val result = ArrayList<GettingStartedCard>()
        if (perms.canCreateProject) {
            result += GettingStartedCard(
                materialChip = GettingStartedType.CREATE_PROJECT,
                onCardClick = vm::onCreateProjectClicked,
            )
        }
        if (perms.canInviteMember) {
            result += GettingStartedCard(
                materialChip = GettingStartedType.INVITE_MEMBER,
                onCardClick = vm::onInviteMemberClicked,
            )
        }
        if (perms.canViewWeb) {
            result += GettingStartedCard(
                materialChip = GettingStartedType.VIEW_WEB_APP,
                onCardClick = vm::onViewWebAppClicked,
            )
        }
        return result
    }

    /**
     * Adding navigates straight to the add-organization argument with true, closing is handed to
     * the handler, and opening routes the organization id through ActionHandler.
     */
    private suspend fun navigateToOrganization(handler: OrganizationNavigationHandler, event: OrganizationScreenEvent) {
        when (event) {
            AddOrganizationEvent -> {
                val manager = handler.manager
                val controller = manager.navHostController
                controller.navigate(AddOrganizationArgument(true)) { }
            }
            CloseOrganizationEvent -> handler.close()
            is OpenOrganizationEvent -> {
                val controller = handler.manager.navHostController
                ActionHandler.navigate(controller, ApiSuccess(event.organizationId))
            }
        }
    }

    /**
     * Each event takes its start and its end from the date range when present, and each falls back
     * on its own to the time range. An event missing either value is logged and dropped. The kept
     * items are laid out over the data's effective range.
     */
    private suspend fun buildScheduleContent(data: ScheduleData): Any {
        val effectiveRange = data.effectiveRange
        val startDateBlock = effectiveRange.start
        val events = data.items
        val items = ArrayList<DaysViewItem>()
        for (event in events) {
            val dateRange = event.dateRange
            val colorScheme = event.colorScheme
            val timeRange = event.timeRange
            val startDate: Date? = dateRange?.start ?: timeRange?.start
            val endDate: Date? = dateRange?.end ?: timeRange?.end
            val daysViewItem = if (startDate != null && endDate != null) {
                val summary = event.summary
                val date = event.member.type
                // The range check uses only the start of the effective range.
                val isInRange = isWithinRange(event, startDateBlock)
                val status = event.status
                val baseColor = colorScheme.base.color
                val textColor = colorScheme.text.color
                DaysViewItem(event, date, summary, isInRange, status, baseColor, textColor)
            } else {
                AppLogger.log("invalid event time/date range $dateRange, $timeRange")
                null
            }
            if (daysViewItem != null) {
                items.add(daysViewItem)
            }
        }
        return layoutEvents(data.effectiveRange, items)
    }

    /**
     * The loader's state is replaced before load runs, so the load works on the given
     * organization, and the load's result is returned unchanged.
     */
    private suspend fun reloadReport(loader: WeekReportLoader, organization: Organization): Any? {
        loader.state = loader.createState(organization)
        return loader.load()
    }
}
