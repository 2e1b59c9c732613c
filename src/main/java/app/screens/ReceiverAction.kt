/*
 * Turns one FunctionReferenceImpl subclass into many zero-argument callbacks: invoke switches on
 * dispatchId, casts receiver to the type that branch expects, and either acts on it or returns a
 * value. Most branches post an event, call one method or update a state flow, then return Unit.
 * Ids 12, 24 and 25 instead build a whole screen state whose callbacks are further bound
 * references. Ids 16, 22 and the fallback return a status or a flow. The references built in ids
 * 24 and 26 carry ids 23 and 27, so those callbacks come back into this same invoke later. Id 11
 * scans two node sets and the active node's ancestors, passing states to matched nodes before
 * resetting its manager.
 */
package app.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import about.AboutViewModel
import app.about.events.OpenLicenses
import app.account.AccountViewModel
import app.account.DeleteDialogState
import app.dispatch5.DeferredAction
import app.analytics3.EventProperty
import app.analytics.results.AnalyticsResult
import app.createorg.CreateOrganizationFormViewModel
import app.createorg.events.Done
import app.routes2.RouteRef
import app.devices.DevViewModel
import app.devices.DevicesState
import app.devices.SiteMapOption
import app.ui.content.GenericFormViewModel
import app.compose.screens.JobDetailsViewModel
import app.jobdetails.JobDetailsEvent
import app.solrolin.JoinOrganizationViewModel
import app.lambdas.ReceiverBlock
import app.callbacks.SuspendBlock
import app.logging.Logger
import app.map.ui.MapViewModel
import app.map.Site2
import app.members.MembersViewModel
import app.orgselector.DashboardOrgSelectorViewModel
import app.orgselector.events.OnNavigateBack
import app.compose.lambda.PermissionsViewModel
import app.compose.lambda.PermissionsViewModel2
import app.permissions.events.OpenNotificationSettings
import app.projectname.ProjectNameState
import app.projectname.ProjectNameViewModel
import app.projectname.events.CloseForm
import app.projects.ProjectListEvent
import app.projects.ProjectListViewModel
import app.dispatch3.ReferenceDispatcher
import app.coroutine.delay.ProjectStatsViewModel
import app.projectstats.events.ScrollTop
import app.compose.wrappers.RateBannerViewModel
import app.references.BoundAction
import app.ui.lambdas.BoundFunction0
import app.ui.lambdas.ReceiverActionLambda
import app.ui.lambdas.ReceiverStateLambda
import app.references.UnaryBoundFunction
import app.reports.CalendarPreloadAction
import app.reports.ReportDetailsViewModel
import app.calendar.ReportScreenState
import app.reports.WeekSelectedAction
import app.jobs.list.ScheduledJobsViewModel
import app.service.ServiceEventListener
import taskdetails.TaskDetailsViewModel
import app.taskdetails.events.TaskDetailsEvent
import app.tasknote.AppNotificationsParser
import app.sourcepicker.CameraSource
import app.sourcepicker.NoOpSourceHandler
import app.sourcepicker.PhotoSource
import app.sourcepicker.SourcePickedDialogState
import app.timerwidget.ModernTimerWidgetProvider
import app.timesheets.TimesheetEntryViewModel
import app.weekpicker.WeekPickerState
import com.obleza.norsarix.core.RecentLocations
import com.obleza.norsarix.core.SchedulesModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The constructor arguments up to flags go straight to FunctionReferenceImpl, which uses owner,
 * name and signature for reflection, toString and equality. invoke never reads them, so behavior
 * comes only from dispatchId, and a new reference must pair a name with the matching branch id by
 * hand. The constructions in ids 24 and 26 do this with 23 and 27. Because dispatchId is not part
 * of the base equality, two instances that differ only in dispatchId compare equal.
 */
class ReceiverAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Returns Unit for branches that only act. Id 12 returns a ReportScreenState, ids 16 and 22
     * return a status and a flow, id 17 returns what refresh returns, ids 24 and 25 return built
     * states, and any id outside 0 to 28 returns the fallback status. Callers that use the result
     * must therefore know which id they hold.
     */
    override fun invoke(): Any? {
        when (dispatchId) {
            0 -> {
                // Without a loaded state there is no member to route to, so the call is dropped
                // and nothing is posted.
                val vm = this.receiver as DashboardMemberViewModel
                val state = vm.state.value
                if (state != null) {
                    vm.events.post(RouteRef(state.member))
                }
                return Unit
            }

            1 -> {
                val vm = this.receiver as DashboardOrgSelectorViewModel
                vm.events.post(OnNavigateBack)
                return Unit
            }

            2 -> {
                val vm = this.receiver as ProjectStatsViewModel
                vm.events.post(ScrollTop)
                return Unit
            }

            3 -> {
                val vm = this.receiver as GenericFormViewModel
                vm.retry()
                return Unit
            }

            4 -> {
                val vm = this.receiver as PermissionsViewModel
                vm.events.post(OpenNotificationSettings)
                return Unit
            }

            5 -> {
                val vm = this.receiver as PermissionsViewModel2
                vm.requestPermissions()
                return Unit
            }

            6 -> {
                val vm = this.receiver as CreateOrganizationFormViewModel
                val editor = vm.state
                // A null result means there is nothing new to report, so repeated invokes do
                // nothing until a new result is stored in the state.
                val result = editor.value.result
                if (result != null) {
                    // the result is consumed once
                    editor.update { it.copy(result = null) }
                    // A failed result is still cleared, but it neither posts Done nor records the
                    // organization_created event.
                    if (result.isSuccessful) {
                        vm.events.post(Done(null))
                        val analytics = vm.tracker.analytics
                        analytics.track(
                            "organization_created",
                            listOf(EventProperty("result", AnalyticsResult.describe(false))),
                        )
                    }
                }
                return Unit
            }

            7 -> {
                val vm = this.receiver as ProjectListViewModel
                vm.events.post(ProjectListEvent)
                return Unit
            }

            8 -> {
                val vm = this.receiver as RateBannerViewModel
                vm.dismiss()
                return Unit
            }

            9 -> {
                val vm = this.receiver as ScheduledJobsViewModel
                vm.search("")
                return Unit
            }

            10 -> {
                val vm = this.receiver as JoinOrganizationViewModel
                vm.launchAction(ReceiverBlock(vm, 15))
                return Unit
            }

            11 -> {
                val manager = this.receiver as f2.h_2
                // The three manager fields are read once into locals; whether owner.h is null
                // decides which of the two walks below runs.
                val targetNodes = manager.c
                val eventNodes = manager.d
                val owner = manager.a
                val activeNode = owner.h
                // With no node in owner.h, Inactive is passed to every element still marked in
                // eventNodes. With a node whose C flag is set, the ancestor walk runs instead.
                // With a node whose C flag is clear, neither walk runs and the code goes straight
                // to the reset at the end.
                if (activeNode == null) {
                    // walks the occupied slots of the set
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // Metadata is read as Long words of eight one-byte entries, and entry j of
                    // word i maps to element (i shl 3) + j. lastIndex is the last word scanned, so
                    // a metadata array of one word or none visits nothing.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 for the last
                                // one. For example, with lastIndex 2 and i 0, (0 - 2).inv() is 1
                                // and ushr 31 gives 0, so 8 entries are scanned; at i 2, (0).inv()
                                // is -1 and ushr 31 gives 1, so 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // Each step tests the lowest byte of slot and then shifts by
                                    // 8, so entry j is the byte at bit offset 8 * j. Only bytes
                                    // below 128 select an element.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as f2.e_2).v(f2.b0_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last word can be partial, so this break ends the scan
                                // at the same point the i == lastIndex check would.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeNode.C) {
                    // I0 runs before H0 is read, so swapping these two steps would change the
                    // focusState later handed to the ancestors.
                    if (targetNodes.c(activeNode)) {
                        activeNode.I0()
                    }
                    val focusState = activeNode.H0()
                    if (!activeNode.c.C) {
                        w2.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node: a2.r_2? = activeNode.c
                    var layoutNode: z2.o0_2? = z2.e_2.x(activeNode)
                    // focusTargetCount counts the nodes whose kind set has bit 0x400 as the walk
                    // climbs. Each eventNodes member met while the count is 0 or 1 gets
                    // focusState. Once two such nodes have been passed, the count is 2 and each
                    // member met from then on gets ActiveParent.
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node's node chain is walked only when T.f.g shares a bit with
                        // 0x1400; otherwise the loop moves straight on to G().
                        if ((layoutNode.T.f.g and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.f
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is f2.e_2 && eventNodes.c(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.v(focusState)
                                        } else {
                                            node.v(f2.b0_2.ActiveParent)
                                        }
                                        // Each matched node is handed to eventNodes.l. The slot
                                        // scan after the walk then passes Inactive to every
                                        // element still marked in eventNodes.
                                        eventNodes.l(node)
                                    }
                                }
                                node = node.i
                            }
                        }
                        // G() supplies the next layout node, and node restarts at that layout
                        // node's T.e. The walk ends when G() returns null.
                        layoutNode = layoutNode.G()
                        node = layoutNode?.T?.e
                    }
                    // walks the occupied slots of the set
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as f2.e_2).v(f2.b0_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // owner.d() runs both when there was no active node and when owner.c reports
                // Inactive after the updates above.
                if (owner.h == null || owner.c.H0() == f2.b0_2.Inactive) {
                    owner.d()
                }
                // Both sets get b() and e is set to false on every path through this branch,
                // including the path where neither walk ran.
                targetNodes.b()
                eventNodes.b()
                manager.e = false
                return Unit
            }

            12 -> {
                val vm = this.receiver as ReportDetailsViewModel
                // The result starts from ReportScreenState.Initial and swaps in only the callbacks
                // bound to vm plus vm.calendar; every field not named in the copies keeps its
                // Initial value.
                val screenState = ReportScreenState.Initial
                // Each callback here is an instance of a separate reference class, and its last
                // argument is that class's own dispatch id. An id such as 4 here therefore selects
                // a branch in that class, not in this one.
                val paginator = screenState.paginator.copy(
                    onModeChange = UnaryReceiverAction(
                        1,
                        vm,
                        ReportDetailsViewModel::class.java,
                        "onModeChange",
                        "onModeChange(I)V",
                        0,
                        4,
                    ),
                )
                val weekPicker = WeekPickerState.Initial.copy(
                    onWeekItemClicked = ReferenceDispatcher(
                        1,
                        vm,
                        ReportDetailsViewModel::class.java,
                        "onWeekItemClicked",
                        "onWeekItemClicked(I)V",
                        0,
                        4,
                    ),
                    onScrollingEnd = UnaryBoundFunction(
                        1,
                        vm,
                        ReportDetailsViewModel::class.java,
                        "onScrollingEnd",
                        "onScrollingEnd(I)V",
                        0,
                        7,
                    ),
                )
                // seekerState takes vm.calendar as it is when this branch runs.
                val seekerState = vm.calendar
                val onOpenReportError = BoundFunction0(
                    0,
                    vm,
                    ReportDetailsViewModel::class.java,
                    "onOpenReportError",
                    "onOpenReportError()V",
                    0,
                    8,
                )
                val onCalendarOpen = BoundAction(
                    0,
                    vm,
                    ReportDetailsViewModel::class.java,
                    "onCalendarOpen",
                    "onCalendarOpen()V",
                    0,
                    9,
                )
                val onCalendarWeekSelected = WeekSelectedAction(
                    2,
                    vm,
                    ReportDetailsViewModel::class.java,
                    "onCalendarWeekSelected",
                    "onCalendarWeekSelected(Ljava/util/Date;Ljava/util/Date;)V",
                    0,
                    0,
                )
                // Returns the built state instead of Unit, so the caller receives a fully wired
                // ReportScreenState.
                return screenState.copy(
                    paginator = paginator,
                    weekPicker = weekPicker,
                    seekerState = seekerState,
                    onCalendarDataPreload = CalendarPreloadAction(
                        2,
                        vm,
                        ReportDetailsViewModel::class.java,
                        "onCalendarDataPreload",
                        "onCalendarDataPreload(Lcom/obleza/android/shared/components/calendar/CalendarSelection;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0,
                        0,
                    ),
                    onOpenReportError = onOpenReportError,
                    onCalendarOpen = onCalendarOpen,
                    onCalendarWeekSelected = onCalendarWeekSelected,
                    onClose = ReceiverActionLambda(
                        0,
                        vm,
                        ReportDetailsViewModel::class.java,
                        "onClose",
                        "onClose()V",
                        0,
                        9,
                    ),
                )
            }

            13 -> {
                val vm = this.receiver as TaskDetailsViewModel
                vm.events.post(TaskDetailsEvent)
                return Unit
            }

            14 -> {
                val vm = this.receiver as ModernTimerWidgetProvider
                vm.refresh()
                return Unit
            }

            15 -> {
                val vm = this.receiver as MembersViewModel
                // Nothing happens when the state or its status is null; otherwise status.update is
                // called with false.
                val value = vm.state.value
                if (value != null) {
                    value.status?.update(false)
                }
                return Unit
            }

            16 -> {
                val vm = this.receiver as RecentLocations
                // Returns the status value itself, so this reference acts as a getter, as id 22
                // and the fallback branch do.
                return vm.status
            }

            17 -> {
                val vm = this.receiver as MapViewModel
                // Logs before refreshing, and hands back the result of refresh rather than Unit.
                Logger.debug("tap refresh")
                return vm.refresh()
            }

            18 -> {
                val vm = this.receiver as MapViewModel
                val context = vm.context
                // Only a Site2 selection carries a location. Any other selection, including null,
                // leaves the call with no effect.
                val marker = vm.state.value.selection
                if (marker is Site2) {
                    val point = marker.site.location
                    val latitude = point.latitude
                    val longitude = point.longitude
                    val intentToGoogleMaps = Intent(Intent.ACTION_VIEW).apply {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not
                        // an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    try {
                        // try to open the google maps without geo-intent
                        val uri: Uri = Uri.parse("https://www.google.com/maps/dir/?api=1")
                        // appendQueryParameter encodes the value, so latitude 52.5 and longitude
                        // 13.4 become destination=52.5%2C13.4 on the directions URL.
                        intentToGoogleMaps.data = uri.buildUpon().appendQueryParameter("destination", "$latitude,$longitude").build()
                        context.startActivity(intentToGoogleMaps)
                    } catch (e: ActivityNotFoundException) {
                        // forward it to geo intent if google maps are not present
                        intentToGoogleMaps.data = Uri.parse("geo:$latitude,$longitude")
                        intentToGoogleMaps.setPackage(null)
                        context.startActivity(intentToGoogleMaps)
                    }

                }
                return Unit
            }

            19 -> {
                val vm = this.receiver as JobDetailsViewModel
                vm.events.post(JobDetailsEvent)
                return Unit
            }

            20 -> {
                val vm = this.receiver as AboutViewModel
                vm.events.post(OpenLicenses)
                return Unit
            }

            21 -> {
                val vm = this.receiver as TimesheetEntryViewModel
                val details = vm.details
                if (details != null) {
                    // isUpdateRequired is already in the state when the coroutine starts. With
                    // null details, neither the flag nor the launch happens.
                    vm.state.update { it.copy(isUpdateRequired = true) }
                    vm.viewModelScope.launch(block = SuspendBlock(24, details, vm, null))
                }
                return Unit
            }

            22 -> {
                val vm = this.receiver as ServiceEventListener
                // Hands out a read-only StateFlow over vm.state, so callers can collect it but not
                // set it.
                return vm.state.asStateFlow()
            }

            23 -> {
                val vm = this.receiver as ProjectNameViewModel
                // This is the branch reached by the onClose reference built in id 24. It resets
                // isSubmitting before posting CloseForm.
                vm.isSubmitting.set(false)
                vm.events.post(CloseForm)
                return Unit
            }

            24 -> {
                val vm = this.receiver as ProjectNameViewModel
                // Builds the initial ProjectNameState: the three leading fields start as null,
                // both flags start as false, and every callback is bound to vm.
                val close = ReceiverActionLambda(
                    0,
                    vm,
                    ProjectNameViewModel::class.java,
                    "onFormErrorClose",
                    "onFormErrorClose()V",
                    0,
                    20,
                )
                // The formatters are read from vm.dateFormats once, here, and stored in the
                // returned state.
                val formats = vm.dateFormats
                val dateFormatter = formats.mediumDateFormatter
                val timeFormatter = formats.shortTimeFormatter
                val save = ReceiverStateLambda(
                    0,
                    vm,
                    ProjectNameViewModel::class.java,
                    "onSaveClicked",
                    "onSaveClicked()V",
                    0,
                    21,
                )
                // dispatchId 23 routes this close callback back into this class, to the branch
                // that resets isSubmitting and posts CloseForm.
                val onClose = ReceiverAction(
                    0,
                    vm,
                    ProjectNameViewModel::class.java,
                    "onCloseClicked",
                    "onCloseClicked()V",
                    0,
                    23,
                )
                val openProjectSelector = BoundFunction0(
                    0,
                    vm,
                    ProjectNameViewModel::class.java,
                    "onOpenProjectSelector",
                    "onOpenProjectSelector()V",
                    0,
                    18,
                )
                val openOptionSelector = FunctionDispatcher(
                    1,
                    vm,
                    ProjectNameViewModel::class.java,
                    "openOptionSelector",
                    "openOptionSelector(Lcom/obleza/android/service/data/form/Form\$ListField;)V",
                    0,
                    17,
                )
                return ProjectNameState(
                    null,
                    null,
                    null,
                    close,
                    false,
                    false,
                    dateFormatter,
                    timeFormatter,
                    save,
                    onClose,
                    openProjectSelector,
                    openOptionSelector,
                )
            }

            25 -> {
                val vm = this.receiver as DevViewModel
                val onSiteMap = ReceiverActionLambda(
                    0,
                    vm,
                    DevViewModel::class.java,
                    "onSiteMap",
                    "onSiteMap()V",
                    0,
                    21,
                )
                val items = listOf(SiteMapOption(onSiteMap))
                // load() is triggered as a side effect every time the devices state is built,
                // before the switcher state is computed.
                vm.core.provider.loader.load()
                // The switcher is built from the value isPrimaryDevice() returns at build time.
                val switcher = vm.switcherState(com.obleza.norsarix.core.System.isPrimaryDevice())
                val onToggleChanged = DeferredAction(vm, 9)
                return DevicesState(items, switcher, onToggleChanged)
            }

            26 -> {
                val vm = this.receiver as AccountViewModel
                // The dialog references are created inside update, and update may run its lambda
                // more than once under concurrent writes. Each run builds fresh references, and
                // only those of the run that wins are stored.
                vm.state.update {
                    val onChanged = ReferenceDispatcher(
                        1,
                        vm,
                        AccountViewModel::class.java,
                        "onDeleteTextEdit",
                        "onDeleteTextEdit(Ljava/lang/String;)V",
                        0,
                        10,
                    )
                    // dispatchId 27 routes the dialog's close back into this class, to the branch
                    // below that sets deleteDialog to null.
                    val close = ReceiverAction(
                        0,
                        vm,
                        AccountViewModel::class.java,
                        "onCloseDeleteDialog",
                        "onCloseDeleteDialog()V",
                        0,
                        27,
                    )
                    val delete = BoundFunction0(
                        0,
                        vm,
                        AccountViewModel::class.java,
                        "doDelete",
                        "doDelete()V",
                        0,
                        21,
                    )
                    // The new dialog starts with its flag false and replaces any dialog already in
                    // the state.
                    it.copy(deleteDialog = DeleteDialogState(close, delete, "", onChanged, false))
                }
                return Unit
            }

            27 -> {
                val vm = this.receiver as AccountViewModel
                vm.state.update { it.copy(deleteDialog = null) }
                return Unit
            }

            28 -> {
                val vm = this.receiver as AppNotificationsParser
                vm.state.update {
                    val cameraSource = CameraSource("")
                    val sources = listOf<PhotoSource>(NoOpSourceHandler, cameraSource)
                    val onSourceSelected = ReceiverCallbackNone(
                        1,
                        vm,
                        AppNotificationsParser::class.java,
                        "onSourceSelected",
                        "onSourceSelected(Lcom/obleza/android/notes/task/view/PhotoSource;)V",
                        0,
                        14,
                    )
                    val onDismiss = ReceiverActionLambda(
                        0,
                        vm,
                        AppNotificationsParser::class.java,
                        "onSourcePickedDismiss",
                        "onSourcePickedDismiss()V",
                        0,
                        29,
                    )
                    // Only sourcePickedDialogState changes; every other field keeps its current
                    // value.
                    it.copy(
                        sourcePickedDialogState = SourcePickedDialogState(sources, onSourceSelected, onDismiss),
                    )
                }
                return Unit
            }

            else -> {
                // Any dispatchId not handled above lands here. An unknown id whose receiver is not
                // a SchedulesModel fails the cast with ClassCastException instead of being
                // ignored.
                val vm = this.receiver as SchedulesModel
                return vm.status
            }
        }
    }
}
