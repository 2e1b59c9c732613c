/*
 * Turns one untyped callback argument into a call on a view model, state holder or text-field
 * helper, choosing the target by an integer case index fixed at construction. Each branch casts
 * the argument and the bound receiver to the types that branch expects, then updates state, starts
 * or cancels coroutine jobs, sends events, or computes a yes/no answer. The branches share no
 * state with each other; they only read and write fields of the receiver they are bound to. Most
 * branches return Unit, but the key-event branch and the two date-selectability branches return a
 * Boolean, and the request branch returns whatever its handler returns.
 */
package app.ui.lambdas

import android.content.Context
import android.view.KeyCharacterMap
import androidx.core.view.l_2
import androidx.lifecycle.viewModelScope
import app.actions.WidgetCoroutine
import app.analytics3.EventProperty
import app.analytics.WebFeatureEvent
import app.calendar.ReportsViewModel
import app.compose.lambda.PermissionsViewModel2
import app.compose.lambdas.TextSelectionScope
import app.coroutines.CoroutineLauncher
import app.coroutines.FailureHandler
import app.coroutines.IllegalFieldException
import app.projects2.DayViewModel
import app.projects2.DayViewState
import app.projects2.WeekViewModel
import app.dialog.DialogState
import app.dialog.InviteMemberState
import app.dialog.InviteMemberViewModel
import app.features.model.FeatureHolder
import app.form.ReportLoadSuspendLambda
import app.graph.WeeklyReportsViewModel
import app.organizations.FilteredOrganizationSource
import app.dispatch4.ProjectItemBase
import app.dispatch4.ProjectListViewModel
import app.reports2.ReportEntity
import app.coroutine3.WeeklyReportDetailsViewModel
import app.requests.HandlerRequest
import app.requests.handling.RequestHandler
import app.screens2.SignInViewModel
import app.sync.PermissionFeature
import app.sync.SuspendBlock
import app.text.edit.AnnotatedStringEdit
import app.text.edit.ReplaceOp
import app.text.input.KeyAction
import app.text.input.KeyPredicates
import app.text.input.MappedKeyCodes
import app.text.input.TextFieldKeyHandler
import app.compose3.TextRangeDefaults
import app.timesheets.TimesheetsAddTimeViewModel
import app.form2.OptionList
import app.tracking.ValueHolder
import app.ui.ActionLambda
import app.coroutines.util.FormOptionRepository
import calendar.DateRangeState
import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.DomainDataFilterOrganization
import com.obleza.norsarix.core.ReportDomainMembersData
import com.obleza.norsarix.core.TimeActivityDetails
import feature.selector.option.OptionSelectorState
import feature.selector.option.OptionSelectorViewModel
import feature.selector.option.SelectorOption
import feature.signup.view.SignUpState
import feature.signup.view.SignUpViewModel
import input.keyevent.ClickListener
import input.keyevent.ComposeKeyEvent
import input.keyevent.KeyEventHelper
import invite.form.EmptyFormOption
import invite.form.FormOptionAction
import java.time.LocalDate
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import projectselector.ProjectSelectorState
import projectselector.ProjectSelectorViewModel
import schedule.view.ListViewState
import schedule.view.ScheduleViewModel
import schedule.view.SchedulesViewModel
import web.features.FeatureType
import web.features.WebFeaturesViewModel

/**
 * A single Function1 implementation that stands in for many different one-argument function
 * references. The reference metadata (arity, receiver, owner, name, signature, flags) goes to
 * FunctionReferenceImpl, and caseIndex picks the branch of invoke that runs. caseIndex and the
 * bound receiver must agree: each branch casts the receiver to one concrete type, so a mismatched
 * pair fails with ClassCastException on the first call. Values 0 to 21 have their own branches,
 * and every other value, 22 and negatives included, falls into the final SchedulesViewModel
 * branch.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Dispatches on caseIndex; p1 is cast to the branch's argument type, so a wrong argument type
     * throws ClassCastException before any state changes. The shared unit value is what the
     * side-effect-only branches return.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            // Organization search: stores the term in the selector state, then narrows the active
            // organization source to that term and reloads it.
            0 -> {
                val term = p1 as String
                val viewModel = receiver as OrgSelectorViewModel
                val stateFlow = viewModel.mutableStateFlow
                // Read-copy-compareAndSet loop: if another writer replaced the state between the
                // read and the write, compareAndSet fails and the copy is rebuilt from the newer
                // value, so that writer's fields are not lost.
                var value: Any?
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, (value as OrgSelectState).copy(searchTerm = term)))
                // The active source must be a FilteredOrganizationSource; any other source type
                // throws here, after the search term has already been written to state.
                val source = viewModel.sessionHolder.activeOrgSource as FilteredOrganizationSource
                // The filter is set before reload so the reload runs with the new term; the false
                // flag is passed through to DomainDataFilterOrganization as is.
                source.reportData.setOrgFilter(DomainDataFilterOrganization(term, false))
                source.reload()
                unit
            }
            1 -> {
                // Wraps the chosen permission feature in a FeatureHolder and sends it to the view
                // model's state holder.
                val feature = p1 as PermissionFeature
                val viewModel2 = receiver as PermissionsViewModel2
                viewModel2.stateHolder.send(FeatureHolder(feature))
                unit
            }
            2 -> {
                // Forwards the picked date straight to the date-range state.
                val localDate = p1 as LocalDate
                val rangeState = receiver as DateRangeState
                rangeState.onDateSelected(localDate)
                unit
            }
            3 -> {
                // Starting time tracking on a project row: the selection id is reset first,
                // whatever the tracking result.
                val baseItem = p1 as ProjectItemBase
                val vm = receiver as ProjectListViewModel
                vm.resetSelectionId()
                val trackerModule = vm.trackerServiceModule
                val activeTask = baseItem.key
                // Analytics are recorded only when startTracking reports success, so a rejected
                // start leaves no tracking event.
                if (trackerModule.startTracking(activeTask)) {
                    ValueHolder.track(
                        com.bumptech.glide.d_2.M(activeTask), true,
                        vm.analyticsManager
                    )
                }
                unit
            }
            4 -> {
                // Option picked in the selector: update the selection in state, then restart the
                // load job for that selection.
                val selection = p1 as SelectorOption
                val vm = receiver as OptionSelectorViewModel
                val stateFlow = vm.mutableStateFlow
                var value: Any?
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, (value as OptionSelectorState).copy(selection = selection)))
                val existingJob = vm.job
                // Any load still running for an earlier selection is cancelled first, so only the
                // latest selection's job stays active and its result is the last one applied.
                if (existingJob != null) {
                    existingJob.cancel(null)
                }
                // The new job is stored back on the view model so the next selection can cancel
                // it.
                vm.job = CoroutineLauncher.launch(
                    vm.viewModelScope, null, null,
                    WidgetCoroutine(5, vm, selection, null), 3
                )
                unit
            }
            5 -> {
                // Hands the failure to the handler and returns Unit; nothing is rethrown from
                // here.
                val throwable = p1 as Throwable
                val handler = receiver as FailureHandler
                handler.onFailure(throwable)
                unit
            }
            6 -> {
                // Same pattern as the option selector: write the chosen report into the selection,
                // cancel the previous load job, and launch and store a new one.
                val reportEntity = p1 as ReportEntity
                val vm = receiver as ProjectSelectorViewModel
                val stateFlow = vm.mutableState
                var value: Any?
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, (value as ProjectSelectorState).copy(selection = reportEntity)))
                val existingJob = vm.loadJob
                if (existingJob != null) {
                    existingJob.cancel(null)
                }
                vm.loadJob = CoroutineLauncher.launch(
                    vm.viewModelScope, null, null,
                    WidgetCoroutine(6, vm, reportEntity, null), 3
                )
                unit
            }
            7 -> {
                // The index arrives as a Number and is narrowed with toInt, so fractional parts
                // are dropped.
                val index = p1 as Number
                val vm = receiver as ReportsViewModel
                vm.onWeekSelected(index.toInt())
                unit
            }
            8 -> {
                // Before the form action is sent, the dialog part of the invite state is rebuilt
                // from the current dialogState with false and EmptyFormOption.instance.
                val action = p1 as FormOptionAction
                val vm = receiver as InviteMemberViewModel
                val stateFlow = vm.mutableStateFlow
                var value: Any?
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        value,
                        (value as InviteMemberState).copy(
                            dialogState = DialogState.of(vm.dialogState, false, EmptyFormOption.instance)
                        )
                    )
                )
                // The action goes out only after the state update has succeeded.
                vm.actions.send(action)
                unit
            }
            9 -> {
                // Opening a web feature: cancel any earlier open job, log which feature was
                // opened, then launch the job that handles it.
                val featureType = p1 as FeatureType
                val vm = receiver as WebFeaturesViewModel
                val openJob = vm.openJob
                if (openJob != null) {
                    openJob.cancel(null)
                }
                val tracker = vm.tracker
                // Only the eight listed feature types have analytics values; any other type throws
                // IllegalFieldException, so nothing is tracked or launched for it.
                val event = when (featureType) {
                    FeatureType.MEMBERS_LIST -> WebFeatureEvent.MEMBERS_LIST
                    FeatureType.ACTIVITY_MONITOR -> WebFeatureEvent.ACTIVITY_MONITOR
                    FeatureType.INSIGHTS -> WebFeatureEvent.INSIGHTS
                    FeatureType.CREATE_SHIFTS -> WebFeatureEvent.CREATE_SHIFTS
                    FeatureType.TIME_OFF_HOLIDAYS -> WebFeatureEvent.TIME_OFF_HOLIDAYS
                    FeatureType.BILL_PAY_RATES -> WebFeatureEvent.BILL_PAY_RATES
                    FeatureType.AUTOMATIC_PAYROLL -> WebFeatureEvent.AUTOMATIC_PAYROLL
                    FeatureType.ACCOUNTING_TOOLS -> WebFeatureEvent.ACCOUNTING_TOOLS
                    else -> throw IllegalFieldException()
                }
                // The event property key is "result" and its value is the mapped event's
                // eventValue, for example INSIGHTS is logged as
                // WebFeatureEvent.INSIGHTS.eventValue.
                tracker.analytics.track("web_feature_opened", listOf(EventProperty("result", event.eventValue)))
                vm.openJob = CoroutineLauncher.launch(
                    vm.viewModelScope, null, null,
                    ReportLoadSuspendLambda(vm, featureType, null), 3
                )
                unit
            }
            10 -> {
                // Email typed on sign-up: stored in UI state and in the saved-state handle under
                // "email", and the button check runs last, once both hold the new value.
                val email = p1 as String
                val vm = receiver as SignUpViewModel
                val stateFlow = vm.mutableUiState
                var value: Any?
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, (value as SignUpState).copy(email = email)))
                vm.savedStateHandle.set("email", email)
                vm.refreshButtonEnabled()
                unit
            }
            11 -> {
                // Unlike most branches, this returns the handler's own result instead of Unit.
                val ev = p1 as HandlerRequest
                val handler = receiver as RequestHandler
                handler.handle(ev)
            }
            12 -> {
                // Page index narrowed with toInt before it reaches the view model.
                val page = p1 as Number
                val vm = receiver as WeeklyReportsViewModel
                vm.setPage(page.toInt())
                unit
            }
            13 -> {
                val option = p1 as OptionList
                val vm = receiver as TimesheetsAddTimeViewModel
                // The launched job is not kept, so a new option does not cancel a launch started
                // by an earlier one.
                CoroutineLauncher.launch(
                    vm.viewModelScope, null, null,
                    SuspendBlock(4, vm, option, null), 3
                )
                unit
            }
            14 -> {
                // Installs the given closure as the update listener on the members data.
                val listener = p1 as Closure
                val data = receiver as ReportDomainMembersData
                data.setOnUpdate(listener)
                unit
            }
            15 -> {
                // Hardware key handling for a text field; the Boolean result tells the caller
                // whether the event was consumed. Printable key-down events become a text
                // replacement; everything else is matched against the key-to-action tables below.
                val event = p1 as ComposeKeyEvent
                val nativeEvent = event.nativeKeyEvent
                val helper = receiver as TextFieldKeyHandler
                val editable = helper.editable
                val holder = helper.selectionState
                var wasHandled = false
                // 0 is Android's KeyEvent.ACTION_DOWN, so only key-down events with a non-control
                // unicodeChar can insert text; key-up events and control characters fall through
                // to the action mapping.
                val replaceOperation = if (nativeEvent.action == 0 && !Character.isISOControl(nativeEvent.unicodeChar)) {
                    val editProcessor = helper.deadKeyCombiner
                    val keyCode = nativeEvent.unicodeChar
                    // A set high bit marks a dead key (accent) that combines with the next typed character
                    val codePoint = if ((0x80000000.toInt() and keyCode) != 0) {
                        // Masking off the flag bit leaves the accent's code point, which is kept
                        // in the combiner until the next character arrives; no text is inserted
                        // for the dead key itself.
                        val accent = keyCode and 0x7FFFFFFF
                        editProcessor.pendingDeadChar = accent
                        null
                    } else {
                        val prevAccent = editProcessor.pendingDeadChar
                        // A pending accent is used once and cleared. getDeadChar returns 0 when
                        // the pair does not combine, and then the plain character is inserted
                        // without the accent, e.g. an acute accent then e gives é, but an accent
                        // then a digit gives only the digit.
                        if (prevAccent != null) {
                            editProcessor.pendingDeadChar = null
                            val deadChar = KeyCharacterMap.getDeadChar(prevAccent, keyCode).takeIf { it != 0 }
                            deadChar ?: keyCode
                        } else {
                            keyCode
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so
                        // charStr can be two chars long.
                        val charStr = StringBuilder().appendCodePoint(codePoint).toString()
                        ReplaceOp(charStr, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // When text was produced but the field is not editable, the event is left
                // unhandled and the shortcut tables are not consulted.
                if (replaceOperation != null) {
                    if (editable) {
                        helper.applyCommands(listOf(replaceOperation))
                        holder.cachedX = null
                        wasHandled = true
                    }
                } else if (ClickListener.eventType(nativeEvent) == 2) {
                    // Modifier-specific mappings are tried first, then the common shortcut mappings
                    val action = (if (nativeEvent.isShiftPressed && nativeEvent.isAltPressed) {
                        val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                        when {
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.leftKey) -> KeyAction.SELECT_LINE_LEFT
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.rightKey) -> KeyAction.SELECT_LINE_RIGHT
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.upKey) -> KeyAction.SELECT_HOME
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.downKey) -> KeyAction.SELECT_END
                            else -> null
                        }
                    } else if (nativeEvent.isAltPressed) {
                        val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                        when {
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.leftKey) -> KeyAction.LINE_LEFT
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.rightKey) -> KeyAction.LINE_RIGHT
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.upKey) -> KeyAction.HOME
                            KeyEventHelper.sameKey(keyType, MappedKeyCodes.downKey) -> KeyAction.END
                            else -> null
                        }
                    } else {
                        null
                    }) ?: run {
                        // Second tier, tried only when the first gave null: Shift+Ctrl word and
                        // paragraph selection, Ctrl word moves and deletions, Shift line-start/end
                        // selection, and Alt deletions to the line boundaries.
                        when {
                            nativeEvent.isShiftPressed && nativeEvent.isCtrlPressed -> {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.leftKey) -> KeyAction.SELECT_LEFT_WORD
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.rightKey) -> KeyAction.SELECT_RIGHT_WORD
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.upKey) -> KeyAction.SELECT_PREV_PARAGRAPH
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.downKey) -> KeyAction.SELECT_NEXT_PARAGRAPH
                                    else -> null
                                }
                            }
                            nativeEvent.isCtrlPressed -> {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.leftKey) -> KeyAction.LEFT_WORD
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.rightKey) -> KeyAction.RIGHT_WORD
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.upKey) -> KeyAction.PREV_PARAGRAPH
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.downKey) -> KeyAction.NEXT_PARAGRAPH
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.deleteCharKey) -> KeyAction.DELETE_PREV_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.deleteKey) -> KeyAction.DELETE_NEXT_WORD
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.backspaceKey) -> KeyAction.DELETE_PREV_WORD
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.deselectKey) -> KeyAction.DESELECT
                                    else -> null
                                }
                            }
                            nativeEvent.isShiftPressed -> {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.lineStartKey) -> KeyAction.SELECT_LINE_START
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.lineEndKey) -> KeyAction.SELECT_LINE_END
                                    else -> null
                                }
                            }
                            nativeEvent.isAltPressed -> {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.backspaceKey) -> KeyAction.DELETE_FROM_LINE_START
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.deleteKey) -> KeyAction.DELETE_TO_LINE_END
                                    else -> null
                                }
                            }
                            else -> null
                        } ?: run {
                            // Last tier. With the shortcut modifier and Shift, only the undo key
                            // matches, and it gives REDO.
                            val predicate = KeyPredicates.isShortcutPressed
                            if (predicate.invoke(ComposeKeyEvent(nativeEvent)) as Boolean && nativeEvent.isShiftPressed) {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                if (KeyEventHelper.sameKey(keyType, MappedKeyCodes.undoKey)) KeyAction.REDO else null
                            } else if (predicate.invoke(ComposeKeyEvent(nativeEvent)) as Boolean) {
                                // This group derives its key with ClickListener.keyOf rather than
                                // keyFromCode; the insert key here gives COPY, while Shift+insert
                                // in the Shift group below gives PASTE.
                                val keyType = ClickListener.keyOf(nativeEvent)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.copyKey) || KeyEventHelper.sameKey(keyType, MappedKeyCodes.insertKey) -> KeyAction.COPY
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.pasteKey) -> KeyAction.PASTE
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.cutKey) -> KeyAction.CUT
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.selectAllKey) -> KeyAction.SELECT_ALL
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.redoKey) -> KeyAction.REDO
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.undoKey) -> KeyAction.UNDO
                                    else -> null
                                }
                            } else if (nativeEvent.isCtrlPressed) {
                                null
                            } else if (nativeEvent.isShiftPressed) {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.leftKey) -> KeyAction.SELECT_LEFT_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.rightKey) -> KeyAction.SELECT_RIGHT_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.upKey) -> KeyAction.SELECT_UP
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.downKey) -> KeyAction.SELECT_DOWN
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.pageUpKey) -> KeyAction.SELECT_PAGE_UP
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.pageDownKey) -> KeyAction.SELECT_PAGE_DOWN
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.lineStartKey) -> KeyAction.SELECT_LINE_START
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.lineEndKey) -> KeyAction.SELECT_LINE_END
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.insertKey) -> KeyAction.PASTE
                                    else -> null
                                }
                            } else {
                                val keyType = FormOptionRepository.keyFromCode(nativeEvent.keyCode)
                                when {
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.leftKey) -> KeyAction.LEFT_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.rightKey) -> KeyAction.RIGHT_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.upKey) -> KeyAction.UP
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.downKey) -> KeyAction.DOWN
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.centerKey) -> KeyAction.CENTER
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.pageUpKey) -> KeyAction.PAGE_UP
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.pageDownKey) -> KeyAction.PAGE_DOWN
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.lineStartKey) -> KeyAction.LINE_START
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.lineEndKey) -> KeyAction.LINE_END
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.enterKey) || KeyEventHelper.sameKey(keyType, MappedKeyCodes.numPadEnterKey) -> KeyAction.NEW_LINE
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.backspaceKey) -> KeyAction.DELETE_PREV_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.deleteKey) -> KeyAction.DELETE_NEXT_CHAR
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.pasteButtonKey) -> KeyAction.PASTE
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.cutButtonKey) -> KeyAction.CUT
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.copyButtonKey) -> KeyAction.COPY
                                    KeyEventHelper.sameKey(keyType, MappedKeyCodes.tabKey) -> KeyAction.TAB
                                    else -> null
                                }
                            }
                        }
                    }
                    // Actions whose editsText flag is set are skipped on a read-only field;
                    // navigation and copy still run there.
                    if (action != null && (!action.editsText || editable)) {
                        // Starts true; ActionLambda receives this ref and may set it to false, and
                        // the final value becomes the branch's result.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val actionHandler = ActionLambda(action, 4, helper, handled)
                        val buffer = helper.textValue
                        // The action runs on a scratch scope built from the current text value,
                        // offset mapping, layout result and selection state, so the field is not
                        // touched until the comparison below.
                        val transformScope = TextSelectionScope(buffer, helper.offsetMapping, helper.state.layoutResult(), holder)
                        actionHandler.invoke(transformScope)
                        // onValueChange fires only if the action moved the selection or changed
                        // the text; a no-op action such as LEFT_CHAR at offset 0 sends no update.
                        val cursorMoved = !TextRangeDefaults.equalRanges(transformScope.selection, buffer.selection)
                        val textChanged = transformScope.text != buffer.text
                        if (cursorMoved || textChanged) {
                            val editOp = AnnotatedStringEdit.copyWith(buffer, transformScope.text, transformScope.selection, 4)
                            helper.onValueChange.invoke(editOp)
                        }
                        // The undo tracker, when present, is told to take a snapshot after every
                        // applied action, even one that changed nothing.
                        val holder2 = helper.undoTracker
                        if (holder2 != null) {
                            holder2.forceSnapshot = true
                        }
                        wasHandled = handled.element
                    }
                }
                wasHandled
            }
            16 -> {
                // Week position narrowed with toInt and passed on.
                val position = p1 as Number
                val vm = receiver as WeeklyReportDetailsViewModel
                vm.selectWeekIndex(position.toInt())
                unit
            }
            17 -> {
                // Installs the given closure as the change listener on the time activity details.
                val listener = p1 as Closure
                val timeDetails = receiver as TimeActivityDetails
                timeDetails.setOnChanged(listener)
                unit
            }
            18 -> {
                // Reads the reset-password URL from the auth service config and passes it, with
                // the supplied context, to l_2.V.
                val context = p1 as Context
                val vm = receiver as SignInViewModel
                val authService = vm.authService
                val jumpUrl = authService.config.resetPasswordUrl()
                l_2.V(context, jumpUrl)
                unit
            }
            19 -> {
                val position = p1 as Number
                // Answers whether the day at this index in the day selector may be chosen; an
                // index outside days throws IndexOutOfBoundsException.
                val vm = receiver as DayViewModel
                val currentState = vm.viewState.value as DayViewState
                val selectedDate = currentState.daySelectorState.days[position.toInt()] as Date
                var isSelectable = true
                val dateConstraints = currentState.dateConstraints
                // With no constraints every day is selectable; otherwise the day must pass the
                // l_2.f check against minDate and then the l_2.i check against maxDate, and a null
                // bound skips its check.
                if (dateConstraints != null) {
                    val minDate = dateConstraints.minDate
                    if (minDate == null || l_2.f(selectedDate, minDate)) {
                        val maxDate = dateConstraints.maxDate
                        isSelectable = maxDate == null || l_2.i(selectedDate, maxDate)
                    } else {
                        isSelectable = false
                    }
                }
                isSelectable
            }
            20 -> {
                val weekIndex = p1 as Number
                // Week index narrowed with toInt before selecting the week item.
                val vm = receiver as WeekViewModel
                vm.selectWeekItem(weekIndex.toInt())
                unit
            }
            21 -> {
                val position = p1 as Number
                // Same selectability rule as the day view, but the calendar constraints are always
                // present, so only null minDate or maxDate bounds skip their checks.
                val vm = receiver as ScheduleViewModel
                val listState = vm.viewStateFlow.value as ListViewState
                // The view state must be a ListViewState; any other state throws
                // ClassCastException here.
                val selectedDate = listState.daySelectorState.days[position.toInt()] as Date
                val calendarConstraints = listState.calendarConstraints
                var isSelectable = true
                val minDate = calendarConstraints.minDate
                if (minDate == null || l_2.f(selectedDate, minDate)) {
                    val maxDate = calendarConstraints.maxDate
                    isSelectable = maxDate == null || l_2.i(selectedDate, maxDate)
                } else {
                    isSelectable = false
                }
                isSelectable
            }
            else -> {
                // Fallback for every caseIndex without its own branch: selects the given day
                // through the static SchedulesViewModel.selectDay.
                val localDate = p1 as LocalDate
                val vm = receiver as SchedulesViewModel
                SchedulesViewModel.selectDay(vm, localDate)
                unit
            }
        }
    }
}
