/*
 * Runs one of many small suspending blocks, chosen by classIndex. The blocks cover screen effects
 * that navigate, state-flow updates, session start and stop, rule and wrapper bookkeeping, loading
 * the library list and counting widget promo visits. create builds a fresh instance that carries
 * the captured receiver and, for most indices, the incoming value as fieldValue. invoke calls
 * create and then invokeSuspend, which switches on classIndex and casts both fields to the types
 * that branch expects. Several branches update a j2_2 flow by reading its value, building a new
 * one and repeating while j rejects the swap, and branches that match effects throw gr.u_2 on a
 * case they do not list.
 */
package app.compose

import app.lambdas.j3_2
import app.lambdas.k3_2
import app.lambdas.l3_2
import app.lambdas.m1_2
import app.actions.v2_2
import android.content.Context
import android.net.Uri
import app.coroutines2.s0_2
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norsarix.app.service.NorsarixService2
import com.obleza.android.feature.selector.member.SelectMemberNavArgument
import com.obleza.android.feature.selector.option.FormOptionRequestArgument
import com.obleza.android.feature.selector.project.SelectProjectNavArgument
import com.obleza.android.jobdetails.api.JobDetailsInjectNavArgument
import com.obleza.android.notes.task.api.TaskNoteRoot
import com.obleza.android.notes.time.api.TimeNoteRoot
import com.obleza.android.projects.api.ProjectListRoot
import com.obleza.android.schedules.api.SchedulesNavArgument
import com.obleza.android.schedules.details.api.ScheduleDetailsNavArgument
import com.obleza.developer.api.DeveloperRoot
import com.obleza.feature.map.api.MapNavigationArgument
import com.obleza.feature.more.about.api.AboutRoot
import com.obleza.feature.more.account.api.AccountRoot
import com.obleza.feature.more.org.api.OrgSelectorArgument
import com.obleza.feature.permissions.api.PermissionsArgument
import com.obleza.feature.permissions.api.PermissionsRationaleArgument
import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.SystemState
import com.obleza.norsarix.core.TaskNote
import com.obleza.norsarix.core.TasksModel
import com.obleza.zenvilio.AddOrganizationArgument
import gr.a0_2
import gr.c1_2
import gr.d0_2
import io.sentry.protocol.i0_2
import io.sentry.s4_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.time.LocalDate
import app.flow5.j2_2
import app.flow5.r0_2
import app.map.sheet.h0_2
import n1.f1_2
import app.dispatch5.p0_2
import app.dispatch5.t0_2
import app.dispatch5.v0_2
import app.dispatch5.x0_2
import app.dispatch5.z_2
import org.json.JSONObject
import app.reports2.u0_2
import rn.g0_2
import app.timer.q0_2

/**
 * One class serves every branch, and classIndex picks the behavior. A new branch needs matching
 * handling in create, invoke and invokeSuspend. Any index not listed in invokeSuspend falls
 * through to the widget promo branch at the end.
 */
class EffectHandler : wn.j_2, fo.m {
    /**
     * Fixed at construction; every copy that create makes keeps the same index, so a block keeps
     * its behavior across runs.
     */
    val classIndex: Int
    /**
     * For indices 0, 18, 21 and 23 this value is given to the first constructor and copied by
     * create. For the other indices create overwrites it with the value passed to create, and
     * invokeSuspend casts it to that branch's input type.
     */
    var fieldValue: Any?
    val capturedReceiver: Any?

    constructor(classIndex: Int, fieldValue: Any?, capturedReceiver: Any?, completion: un.c_2?) : super(2, completion) {
        this.classIndex = classIndex
        this.fieldValue = fieldValue
        this.capturedReceiver = capturedReceiver
    }

    /**
     * Leaves fieldValue null; create fills it in afterwards with the incoming value.
     */
    constructor(classIndex: Int, capturedReceiver: Any?, completion: un.c_2?) : super(2, completion) {
        this.classIndex = classIndex
        this.fieldValue = null
        this.capturedReceiver = capturedReceiver
    }

    /**
     * Wraps another two-argument block for index 8. The block is stored as the receiver, and
     * branch 8 later starts it and waits for it.
     */
    constructor(block: fo.m, completion: un.c_2?) : super(2, completion) {
        this.classIndex = 8
        this.fieldValue = null
        this.capturedReceiver = block as wn.j_2
    }

    /**
     * Handles index 13. It logs the current wrapper ids, then removes the wrapper named by the
     * event. When that removal empties the set, it calls ij.a_2.a with a log message and then the
     * receiver's j().
     */
    private fun deactivateWrapper(result: Any): Any {
        val event = fieldValue as kh.f_2
        qn.t_2.R(result)
        val wrappers = (capturedReceiver as ph.l_2).i
        val receiver = capturedReceiver as ph.l_2
        val log: iu.b_2
        // The listing is built under the wrapper lock so the set is not read while another block
        // changes it. The lock is released before the removal below, so the set may change in
        // between and the logged list can be out of date.
        synchronized(wrappers) {
            log = iu.d_2.a
            val activeWrappers = rn.r_2.s0(receiver.i as Iterable<*>, null, null, null, null, 63)
            log.a("JS event receiver " + event + ", active wrappers are: " + activeWrappers)
        }
        // The event carries the negated wrapper id.
        val wrapperId = -1 * event.b.a
        val receiver2 = capturedReceiver as ph.l_2
        synchronized(receiver2.i) {
            // The membership check and the removal run under one lock. An id that is absent, or
            // already removed by a concurrent event, changes nothing and logs nothing.
            if (receiver2.i.contains(wrapperId)) {
                log.a("Rule triggered for wrapper $wrapperId, deactivating")
                receiver2.i.remove(wrapperId)
                // Only the removal that leaves the set empty triggers the stop. Later events for
                // ids that are already gone fail the contains check and do nothing.
                if (receiver2.i.isEmpty()) {
                    log.a("No active wrappers left after rule trigger, stopping location updates service")
                    ij.a_2.a(receiver2.e, "Wrapper 0 left stop updates")
                    receiver2.j()
                }
            }
        }
        return Unit
    }

    /**
     * Handles index 24. Each singleton menu effect maps to one navigation call or handler call,
     * and wk.h_2 opens the organization selector.
     */
    private fun handleNavigationEffect(result: Any): Any {
        val handler = capturedReceiver as ck.b_2
        val effect = fieldValue as wk.i_2
        qn.t_2.R(result)
        // Singletons are compared by equality first. wk.h_2 carries data and is matched by type
        // last, and any other effect throws gr.u_2.
        if (effect == wk.a_2.a) {
            val navHostController = handler.a.a.navHostController
            navHostController.e(AboutRoot, kotlinx.serialization.descriptors.b_2(8))
        } else if (effect == wk.b_2.a) {
            val navHostController = handler.a.a.navHostController
            navHostController.e(AccountRoot, j3_2(29))
        } else if (effect == wk.d_2.a) {
            val navHostController = handler.a.a.navHostController
            navHostController.e(MapNavigationArgument(null), oe.y_2(1))
        } else if (effect == wk.e_2.a) {
            // This case calls oe.h1_2.c on the navigator instead of navigating directly.
            oe.h1_2.c(handler.a.a)
        } else if (effect == wk.f_2.a) {
            val navHostController = handler.a.a.navHostController
            navHostController.e(SchedulesNavArgument(null, null), kotlinx.serialization.descriptors.b_2(7))
        } else if (effect == wk.g_2.a) {
            // This case hands two nulls to handler.a.b rather than pushing a destination.
            handler.a.b(null, null)
        } else if (effect == wk.a_2.b) {
            val navHostController = handler.a.a.navHostController
            navHostController.e(PermissionsArgument(rn.x_2.c), l3_2(25))
        } else if (effect == wk.c_2.a) {
            val navHostController = handler.a.a.navHostController
            navHostController.e(DeveloperRoot, z_2(0))
        } else {
            if (effect !is wk.h_2) {
                throw gr.u_2()
            }
            val organization = effect.a
            val navHostController = handler.a.a.navHostController
            // With no organization the selector opens with a null id.
            val orgId = organization?.c
            navHostController.e(OrgSelectorArgument(orgId), oe.w_2(3))
        }
        return Unit
    }

    /**
     * Handles index 27. It rebuilds the organization header in the xk.n_2 state from the given
     * organization, which may be null.
     */
    private fun updateOrganizationState(result: Any): Any {
        val org = fieldValue as rh.k_2?
        qn.t_2.R(result)
        val viewModel = capturedReceiver as xk.n_2
        val stateFlow = viewModel.v as j2_2
        // The header is recomputed from the latest value on each pass, and the loop repeats while
        // j rejects the swap. This keeps a concurrent update from being overwritten with stale
        // fields.
        do {
            val previous = stateFlow.getValue()
            val state = previous as xk.d_2
            // A null organization gives empty names and a null accent color and icon. An
            // organization without f keeps its name but gets an empty membership name.
            val organizationName = org?.d ?: ""
            val membershipName = org?.f?.d ?: ""
            val accentColor = org?.f?.let { it.c.color }
            // Uri.parse runs only when f.f is present; otherwise the icon stays null.
            val iconUri = org?.f?.f?.let { Uri.parse(it) }
            val onClick = viewModel::onSelectOrganizationClick
        } while (!stateFlow.j(
                previous,
                xk.d_2.a(state, xk.c_2(organizationName, membershipName, accentColor, iconUri, onClick), null, null, 29)
            )
        )
        return Unit
    }

    /**
     * Returns a fresh instance for each run. Index 8 rebuilds around the same wrapped block. Every
     * index other than 0, 18, 21 and 23 takes the incoming value as fieldValue.
     */
    override fun create(value: Any?, completion: un.c_2): un.c_2 {
        when (classIndex) {
            0, 18, 21, 23 -> return EffectHandler(classIndex, fieldValue, capturedReceiver, completion)
            8 -> {
                val handler = EffectHandler(capturedReceiver as fo.m, completion)
                handler.fieldValue = value
                return handler
            }
            else -> {
                val handler = EffectHandler(classIndex, capturedReceiver, completion)
                handler.fieldValue = value
                return handler
            }
        }
    }

    /**
     * Indices 8, 10, 11, 18, 19, 23 and 26 return what invokeSuspend produced, such as a
     * navigation result, a note command or the result of the waiting block. The others discard it
     * and return Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val handler = create(value, completion as un.c_2) as EffectHandler
        when (classIndex) {
            8, 10, 11, 18, 19, 23, 26 -> return handler.invokeSuspend(Unit)
            6 -> {
                handler.invokeSuspend(Unit)
                throw NullPointerException()
            }
            else -> {
                handler.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    /**
     * Each branch casts fieldValue and capturedReceiver to its own types, so an instance built
     * with the wrong pairing for its index fails with ClassCastException.
     */
    override fun invokeSuspend(result: Any): Any? {
        when (classIndex) {
            0 -> {
                qn.t_2.R(result)
                // Here fieldValue is the view model and capturedReceiver is the chosen
                // organization, the reverse of most branches, because index 0 gets its value at
                // construction.
                val viewModel = fieldValue as y_2
                val organization = capturedReceiver as rh.k_2
                viewModel.f.f(zk.a_2(organization, true, true))
                viewModel.i.b(yk.f_2(organization.c))
                val tracker = viewModel.g
                // The count sent with organization_changed is the size of b in the j flow's
                // current value, read after f and i have been called.
                val count = (viewModel.j.getValue() as o_2).b.size
                val analytics = tracker.a
                analytics.a("organization_changed", qn.t_2.G(td.a0_2("count", count)))
                return Unit
            }
            1 -> {
                qn.t_2.R(result)
                val scope = fieldValue as a0_2
                val observer = capturedReceiver as androidx.lifecycle.v_2
                val lifecycle = observer.c
                // The observer is added only once the lifecycle state compares at or above
                // INITIALIZED. Otherwise the scope's context is passed to d0_2.i and no observer
                // is registered.
                if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.t_2.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer)
                } else {
                    d0_2.i(scope.getCoroutineContext(), null)
                }
                return Unit
            }
            2 -> {
                val viewModel = capturedReceiver as oe.l0_2
                val effect = fieldValue as bl.e_2
                qn.t_2.R(result)
                // A bl.c_2.a effect calls h() on the nav controller. bl.d_2 opens a permissions
                // screen, and any other effect throws gr.u_2.
                if (effect == bl.c_2.a) {
                    viewModel.a.navHostController.h()
                } else {
                    if (effect !is bl.d_2) {
                        throw gr.u_2()
                    }
                    val feature = effect.a
                    val navigator = viewModel.a
                    val navHostController = navigator.navHostController
                    val featureId = feature.a
                    // A feature with an id opens the rationale screen for that id. A null id falls
                    // back to the general permissions screen.
                    navHostController.e(
                        if (featureId != null) PermissionsRationaleArgument(featureId) else PermissionsArgument(rn.x_2.c),
                        z_2(3)
                    )
                }
                return Unit
            }
            3 -> {
                val pair = fieldValue as qn.p_2
                qn.t_2.R(result)
                val projects = pair.c as cf.l_2
                val viewModel = capturedReceiver as df.p_2
                val stateFlow = viewModel.p as j2_2
                // Without a stored tab, start on the second tab only when there is something to show there.
                val selectedTab = if ((stateFlow.getValue() as df.m).b < 0) {
                    // Example: a stored tab of -1 with two items in pair.d gives tab 1, and a
                    // stored tab of -1 with an empty pair.d gives tab 0. A stored tab of 0 or more
                    // is kept as it is.
                    if ((pair.d as List<*>).isEmpty()) 0 else 1
                } else {
                    (stateFlow.getValue() as df.m).b
                }
                val favorites = projects.a
                val canCreateProject = projects.d
                // When favorites exist, showAll follows the selected tab. When there are none,
                // showAll is forced to true even if tab 1 is selected.
                if (!(favorites as Map<*, *>).isEmpty()) {
                    // Tab order matters: index 0 is ALL and index 1 is FAVORITES, which matches
                    // the 0 and 1 chosen above.
                    val tabs = qn.t_2.H(df.l_2.ALL, df.l_2.FAVORITES)
                    do {
                        val flow = viewModel.p as j2_2
                        val previous = flow.getValue()
                        val state = previous as df.m
                        val showAll = tabs.get(selectedTab) == df.l_2.ALL
                        val onModeChange = viewModel::onModeChange
                        val onOpenTaskDetails = viewModel::onOpenTaskDetails
                        val onAddTask = viewModel::onAddTask
                        // The create-project callback is passed only when projects.d is true, so
                        // the state holds null otherwise.
                        val onCreateProject = if (canCreateProject) viewModel::onCreateProject else null
                    } while (!flow.j(
                            previous,
                            df.m.a(state, tabs, selectedTab, showAll, onModeChange, onOpenTaskDetails, null, onCreateProject, onAddTask, 32)
                        )
                    )
                } else {
                    do {
                        val flow = viewModel.p as j2_2
                        val previous = flow.getValue()
                        val state = previous as df.m
                        val tabs = qn.t_2.H(df.l_2.ALL, df.l_2.FAVORITES)
                        val onModeChange = viewModel::onModeChange
                        val onOpenTaskDetails = viewModel::onOpenTaskDetails
                        val onAddTask = viewModel::onAddTask
                    } while (!flow.j(
                            previous,
                            df.m.a(
                                state, tabs, selectedTab, true, onModeChange, onOpenTaskDetails, null,
                                if (canCreateProject) viewModel::onCreateProject else null, onAddTask, 32
                            )
                        )
                    )
                }
                return Unit
            }
            4 -> {
                // Forwards the event's a value to the e callback of the captured df.m state.
                val event = fieldValue as dk.a_2
                qn.t_2.R(result)
                (capturedReceiver as df.m).e.invoke(event.a)
                return Unit
            }
            5 -> {
                val event = fieldValue as fl.a_2
                qn.t_2.R(result)
                val handler = capturedReceiver as t0_2
                val isConfirmed = event.a
                val navigator = handler.a
                iu.d_2.a.a("account confirmed: $isConfirmed")
                // A confirmed account continues to the add-organization screen; otherwise g() is
                // called on the nav controller. The flag is logged first in both cases.
                if (isConfirmed) {
                    val navHostController = navigator.navHostController
                    navHostController.e(AddOrganizationArgument(false), l3_2(29))
                } else {
                    val navHostController = navigator.navHostController
                    navHostController.g()
                }
                return Unit
            }
            6 -> {
                qn.t_2.R(result)
                throw NullPointerException()
            }
            7 -> {
                // Stores the value into the f1_2 holder as it is.
                val value = fieldValue as hf.l0_2
                qn.t_2.R(result)
                (capturedReceiver as f1_2).setValue(value)
                return Unit
            }
            8 -> {
                qn.t_2.R(result)
                // Reads the interceptor from the scope's context. Because of the !!, a context
                // without one throws NullPointerException before the block starts.
                val interceptor = (fieldValue as a0_2).getCoroutineContext().get(un.d_2.c)!! as un.e_2
                val deferred = d0_2.b()
                // Start the block right away on the current interceptor and block this thread until it completes.
                d0_2.x(c1_2.c, interceptor, gr.b0_2.UNDISPATCHED, ai.l3_2(deferred, capturedReceiver as fo.m, null))
                // While the deferred reports L() as false, the thread waits through d0_2.C and
                // returns that call's result. An InterruptedException restarts the wait instead of
                // abandoning the block.
                while (!deferred.L()) {
                    try {
                        return d0_2.C(interceptor, m1_2(15, deferred, null))
                    } catch (e: InterruptedException) {
                        // interrupted while waiting: wait again
                    }
                }
                // Reached only when L() is already true before any wait; the value then comes from
                // A().
                return deferred.A()
            }
            9 -> {
                val sheetValue = fieldValue as h0_2
                qn.t_2.R(result)
                // Any sheet value other than Expanded passes an empty string to the k callback.
                // Expanded leaves the callback untouched.
                if (sheetValue != h0_2.Expanded) {
                    (capturedReceiver as lk.v_2).k.invoke("")
                }
                return Unit
            }
            10 -> {
                val handler = capturedReceiver as x0_2
                val effect = fieldValue as ml.f_2
                qn.t_2.R(result)
                val outcome: Any?
                if (effect is ml.b_2) {
                    val popTwice = effect.a
                    val navigator = handler.a
                    // With effect.a set, h() is called a second time only when the first call
                    // returns true.
                    if (popTwice) {
                        val navHostController = navigator.navHostController
                        if (navHostController.h()) {
                            navigator.navHostController.h()
                        }
                    } else {
                        navigator.navHostController.h()
                    }
                    outcome = Unit
                } else if (effect is ml.d_2) {
                    val options = effect.a
                    val formField = effect.b
                    val requestKey = effect.c
                    val navigator = handler.a
                    val navHostController = navigator.navHostController
                    // The form option, project and member selectors return the result of qn.f_2.u,
                    // which invoke passes back to the caller for this index.
                    outcome = qn.f_2.u(navHostController, FormOptionRequestArgument(formField, requestKey, options))
                } else if (effect is ml.e_2) {
                    val selectedProjectId = effect.a
                    val projectIds = effect.b
                    val requestKey = effect.c
                    val navigator = handler.a
                    val navHostController = navigator.navHostController
                    outcome = qn.f_2.u(navHostController, SelectProjectNavArgument(selectedProjectId, projectIds, requestKey))
                } else {
                    if (effect !is ml.c_2) {
                        throw gr.u_2()
                    }
                    val member = effect.a
                    val navigator = handler.a
                    val navHostController = navigator.navHostController
                    // A null member opens the selector with no preselected id.
                    val memberId = member?.c
                    outcome = qn.f_2.u(navHostController, SelectMemberNavArgument(memberId))
                }
                return outcome
            }
            11 -> {
                val event = fieldValue as oc.c_2
                qn.t_2.R(result)
                val source = capturedReceiver as oc.i_2
                // The oc.g_2 block built from the source and the event is wrapped in r0_2 and
                // returned as this block's result.
                return r0_2(oc.g_2(source, event, null))
            }
            12 -> {
                val rules = fieldValue as List<Nothing>
                qn.t_2.R(result)
                val log = iu.d_2.a
                log.a("Received new rules for drv rule")
                val ruleEngine = capturedReceiver as ph.d_2
                val activeRules = ruleEngine.n
                // The clear, the refill and the empty check all run under one lock, so no other
                // block holding that lock sees n between the clear and the refill.
                synchronized(activeRules) {
                    // Clearing first makes the incoming rules replace the old ones rather than add
                    // to them. An empty incoming list leaves n empty and calls ruleEngine.c().
                    ruleEngine.n.clear()
                    ruleEngine.n.addAll(rules)
                    if (ruleEngine.n.isEmpty()) {
                        log.a("No rules to execute, stop all")
                        ruleEngine.c()
                    }
                }
                return Unit
            }
            13 -> return deactivateWrapper(result)
            14 -> {
                val event = fieldValue as pj.a_2
                qn.t_2.R(result)
                // Only the singleton pj.a_2.a is accepted; anything else throws gr.u_2.
                if (event != pj.a_2.a) {
                    throw gr.u_2()
                }
                (capturedReceiver as oj.e_2).a.g()
                return Unit
            }
            15 -> {
                val scope = fieldValue as a0_2
                qn.t_2.R(result)
                val service = capturedReceiver as NorsarixService2
                // Both blocks get the same service and are handed to d0_2.y with the same scope,
                // one after the other.
                d0_2.y(scope, null, null, s0_2(15, service, null), 3)
                d0_2.y(scope, null, null, m1_2(19, service, null), 3)
                return Unit
            }
            16 -> {
                val effect = fieldValue as se.a_2
                qn.t_2.R(result)
                // Only se.a_2.a is expected, and it calls g() on the nav controller.
                if (effect != se.a_2.a) {
                    throw gr.u_2()
                }
                val navHostController = (capturedReceiver as v0_2).a.navHostController
                navHostController.g()
                return Unit
            }
            17 -> {
                val effect = fieldValue as sk.a_2
                qn.t_2.R(result)
                // Only sk.a_2.a is expected, and it calls g() on the nav controller of the
                // captured oe.q_2.
                if (effect != sk.a_2.a) {
                    throw gr.u_2()
                }
                val navHostController = (capturedReceiver as oe.q_2).a.navHostController
                navHostController.g()
                return Unit
            }
            18 -> {
                qn.t_2.R(result)
                val note = fieldValue as te.e_2
                val text = note.a
                val taskIds = note.b
                // The task ids are copied into a new ArrayList, so the note holds its own list
                // rather than the collection from te.e_2.
                return TasksModel.AddTaskNote(TaskNote(text, ArrayList(taskIds)))
            }
            19 -> {
                var outcome: Any? = Unit
                val handler = capturedReceiver as p0_2
                val effect = fieldValue as vf.e_2
                qn.t_2.R(result)
                // vf.a_2.a calls g(), vf.d_2.a calls handler.b(), vf.b_2 opens details for an
                // item, and vf.c_2 opens the member selector. Anything else throws gr.u_2.
                if (effect == vf.a_2.a) {
                    val navHostController = handler.a.navHostController
                    navHostController.g()
                } else if (effect == vf.d_2.a) {
                    handler.b()
                } else if (effect is vf.b_2) {
                    val item = effect.a
                    val navigator = handler.a
                    val job = item.m?.a
                    // Job details open only for JOB items that carry a job. A JOB item whose m or
                    // m.a is null goes to schedule details instead.
                    if (item.h == ug.h_2.JOB && job != null) {
                        val navHostController = navigator.navHostController
                        val jobReference = le.i_2(job.b, job.c)
                        val jobArgument = le.g_2(null, jobReference, false)
                        navHostController.e(JobDetailsInjectNavArgument(jobArgument), l3_2(28))
                    } else {
                        val navHostController = navigator.navHostController
                        val scheduleItem = wf.b_2(item).a
                        // Fall back to the item's own period, then to today.
                        var range: rh.v_2? = scheduleItem.b
                        // Example: with b null and c holding a period, the range runs from c.c to
                        // c.d. With both null, start and end are both today's date passed through
                        // m0.
                        if (range == null) {
                            val period = scheduleItem.c
                            range = if (period != null) rh.v_2(period.c, period.d) else null
                            if (range == null) {
                                val start = androidx.core.view.l_2.m0(LocalDate.now())
                                val end = androidx.core.view.l_2.m0(LocalDate.now())
                                range = rh.v_2(start, end)
                            }
                        }
                        val scheduleId = scheduleItem.a
                        val memberId = scheduleItem.e.c
                        // The range bounds are passed on as their time values together with the
                        // schedule and member ids.
                        val startTime = range.c.time
                        val endTime = range.d.time
                        navHostController.e(ScheduleDetailsNavArgument(scheduleId, memberId, startTime, endTime), oe.w_2(4))
                    }
                } else {
                    if (effect !is vf.c_2) {
                        throw gr.u_2()
                    }
                    val member = effect.a
                    val navigator = handler.a
                    val navHostController = navigator.navHostController
                    val memberId = member?.c
                    outcome = qn.f_2.u(navHostController, SelectMemberNavArgument(memberId))
                }
                return outcome
            }
            20 -> {
                val service = capturedReceiver as vg.g_2
                val stateFlow = service.m
                val tracker = service.e
                val event = fieldValue as qc.r_2
                qn.t_2.R(result)
                // Only LOGGED_OUT, LOGGED_IN and INVALID are handled; any other state throws
                // gr.u_2.
                when (event.b) {
                    SystemState.LOGGED_OUT -> {
                        iu.d_2.a.a("stop session")
                        val sessionStore = service.d
                        // Teardown runs in order. The session store call comes first. Then the
                        // change listeners on n and on k() are set to null, and only after that is
                        // n itself set to null.
                        d0_2.D(ag.d_2(0, sessionStore, null))
                        service.n?.setOnChange(null)
                        service.k()?.setOnChange(null)
                        service.n = null
                        // Crashlytics gets an empty user id, so later reports carry no id from the
                        // logged-out user.
                        Firebase.crashlytics.setUserId("")
                        s4_2.c().s(l.z_2())
                        val analytics = tracker.a
                        rn.q_2.v0(td.s_2.values())
                        (analytics as ud.b_2).e.reset()
                        // After the analytics reset, service.o is called and the state flow is set
                        // to vg.i_2.c. The logout session event is tracked only after that.
                        service.o(null, true, true)
                        do {
                            val previous = stateFlow.getValue()
                        } while (!stateFlow.j(previous, vg.i_2.c))
                        val sessionState = td.h_2.LOGGED_OUT
                        tracker.a.a("app_session", qn.t_2.G(td.b0_2("state", sessionState.c)))
                    }
                    SystemState.LOGGED_IN -> {
                        // LOGGED_IN work runs only for the AFTER phase. Other phases do nothing
                        // and send no session event.
                        if (event.a == qc.q_2.AFTER) {
                            val log = iu.d_2.a
                            val session = service.k()
                            log.a("AAAAA logged in with membership: ${session?.noActiveMemberships()}")
                            val user = service.l()
                            // User identity goes to analytics, Crashlytics and Sentry only when
                            // l() returns a user. Without a user, the model, listeners and state
                            // below are still set.
                            if (user != null) {
                                val userId = user.b.toString()
                                val name = user.c
                                val email = user.e
                                val analytics = tracker.a
                                val superProperties = (analytics as ud.b_2).d.c as j2_2
                                val properties = g0_2.s(qn.p_2("user_id", userId))
                                // The super properties map is copied and user_id is merged in,
                                // replacing any older user_id. The loop repeats while j rejects
                                // the merged map.
                                do {
                                    val previous = superProperties.getValue()
                                    val merged = g0_2.z(previous as Map<*, *>)
                                    merged.putAll(properties)
                                } while (!superProperties.j(previous, merged))
                                analytics.b(
                                    g0_2.t(
                                        qn.p_2(td.s_2.USER_ID, userId),
                                        qn.p_2(td.s_2.USER_EMAIL, email),
                                        qn.p_2(td.s_2.USER_NAME, name)
                                    )
                                )
                                Firebase.crashlytics.setUserId(userId)
                                val sentryUser = i0_2()
                                sentryUser.d = userId
                                s4_2.h(sentryUser)
                            }
                            // The model fetched from b replaces n and gets a new change listener.
                            // A null model leaves n null and skips that listener.
                            val model = service.b.get() as DomainDataModel?
                            service.n = model
                            model?.setOnChange(eg.b_2(service, 1))
                            service.k()?.setOnChange(vg.e_2(service))
                            do {
                                val previous = stateFlow.getValue()
                                val state = previous as vg.i_2
                                val jobs = service.j()
                                var currentWarmUp: vg.l_2? = state.b
                                var warmUpState: vg.l_2 = vg.k_2.a
                                // The placeholder vg.k_2.a counts as having no warm-up state, so
                                // it is replaced when a session can supply one.
                                if (currentWarmUp == warmUpState) {
                                    currentWarmUp = null
                                }
                                // Example: with state.b equal to vg.k_2.a and a session present,
                                // the new value is a vg.j_2 built from the user info and from
                                // whether any membership is active. With no session it stays
                                // vg.k_2.a, and any other existing value is kept.
                                if (currentWarmUp == null) {
                                    val loggedInSession = service.k()
                                    val loggedInState = if (loggedInSession != null) {
                                        val userInfo = u0_2(loggedInSession.loggedInUserInfo())
                                        val hasMemberships = !loggedInSession.noActiveMemberships()
                                        vg.j_2(userInfo, hasMemberships)
                                    } else {
                                        null
                                    }
                                    if (loggedInState != null) {
                                        warmUpState = loggedInState
                                    }
                                } else {
                                    warmUpState = currentWarmUp
                                }
                            } while (!stateFlow.j(previous, vg.i_2(jobs, warmUpState)))
                            val sessionState = td.h_2.LOGGED_IN
                            tracker.a.a("app_session", qn.t_2.G(td.b0_2("state", sessionState.c)))
                        }
                    }
                    // INVALID only tracks the session event and logs; it changes no session state.
                    SystemState.INVALID -> {
                        val sessionState = td.h_2.INVALID
                        tracker.a.a("app_session", qn.t_2.G(td.b0_2("state", sessionState.c)))
                        iu.d_2.a.a("Received INVALID system state in SessionService")
                    }
                    else -> throw gr.u_2()
                }
                return Unit
            }
            21 -> {
                qn.t_2.R(result)
                val stateFlow = (fieldValue as vk.d_2).f
                val context = capturedReceiver as Context
                // The whole read and parse sits inside the retry loop, so a rejected swap reads
                // and parses the raw resource again.
                do {
                    val previous = stateFlow.getValue()
                    val state = previous as vk.c_2
                    // The raw resource is looked up by name at run time. A missing resource makes
                    // openRawResource throw, and that is caught below.
                    val resourceId = context.resources.getIdentifier("aboutlibraries", "raw", context.packageName)
                    val lanvoNoJsonStr: String? = try {
                        BufferedReader(InputStreamReader(context.resources.openRawResource(resourceId), xq.a_2.a), 8192)
                            .use { reader -> com.bumptech.glide.e_2.T(reader) }
                    } catch (e: Throwable) {
                        io.sentry.android.core.s0_2.c(
                            "AboutLibraries",
                            "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. "
                        )
                        println("Could not retrieve libraries")
                        null
                    }
                    // A read failure leaves null here and ends the branch with
                    // IllegalStateException. Only a parse failure falls back to empty data.
                    if (lanvoNoJsonStr == null) {
                        throw IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.")
                    }
                    // Holds the parsed libraries and licenses; both are empty when the file can't be parsed.
                    val parsed: v2_2 = try {
                        val root = JSONObject(lanvoNoJsonStr)
                        val licenses = ho.a_2.r(root.getJSONObject("licenses"), d_2(21))
                        // Map capacity comes from g0_2.r applied to rn.s_2.U of the licenses and
                        // is raised to at least 16.
                        var capacity = g0_2.r(rn.s_2.U(licenses, 10))
                        if (capacity < 16) {
                            capacity = 16
                        }
                        // Licenses are keyed by their f value, so a later license with the same f
                        // replaces an earlier one. The libraries are then built against this map.
                        val licensesByHash = LinkedHashMap<Any?, Any?>(capacity)
                        for (license in licenses) {
                            licensesByHash.put((license as md.h_2).f, license)
                        }
                        val libraryList = ho.a_2.q(root.getJSONArray("libraries"), a0.h1_2(licensesByHash, 21))
                        v2_2(12, libraryList, licenses)
                    } catch (e: Throwable) {
                        // Any error in parsing is logged, and both lists become rn.x_2.c, so the
                        // screen still gets a state.
                        io.sentry.android.core.s0_2.c("AboutLibraries", "Failed to parse the meta data *.json file: " + e)
                        val empty = rn.x_2.c
                        v2_2(12, empty, empty)
                    }
                    val libraries = parsed.d
                    val licenses = parsed.f
                    val libs = ld.c_2(
                        k7.w_2.O(rn.r_2.Q0(libraries as Iterable<*>, ld.a_2(0))),
                        k7.w_2.Q(licenses as Iterable<*>)
                    )
                    // The b part of the previous state is carried over unchanged.
                    val current = state.b
                } while (!stateFlow.j(previous, vk.c_2(libs, current)))
                return Unit
            }
            22 -> {
                val viewModel = capturedReceiver as q0_2
                val pair = fieldValue as qn.p_2
                qn.t_2.R(result)
                val permissions = pair.d as km.d_2
                val rationaleItems = pair.c as List<*>
                val permissionGroup = km.p_2.e
                val granted = permissions.a
                val locationAlways = km.e_2.LOCATION_ALWAYS
                // Example: granted holding only LOCATION_TIMER still yields a banner. Granted
                // holding neither location value yields null.
                val locationBanner = if (!granted.contains(locationAlways) && !granted.contains(km.e_2.LOCATION_TIMER)) {
                    null
                } else {
                    vl.n_2(permissions, dk.g_2(15, viewModel, permissionGroup), permissionGroup)
                }
                // Offer enabling Wi-Fi scanning for location tracking when the system doesn't always allow it.
                val showWifiScanToggle = if (!viewModel.Z.get()) {
                    // The toggle is shown only when Z is false, always-on or timer location is
                    // among the permissions, and isScanAlwaysAvailable returns false.
                    val requested = permissions.a
                    (requested.contains(locationAlways) || requested.contains(km.e_2.LOCATION_TIMER)) &&
                        !viewModel.Y.isScanAlwaysAvailable()
                } else {
                    false
                }
                var wifiScanToggle: vl.k_2? = null
                if (showWifiScanToggle) {
                    wifiScanToggle = vl.k_2(viewModel::onWifiScanEnableClicked)
                }
                val stateFlow = viewModel.V as j2_2
                do {
                    val previous = stateFlow.getValue()
                    val state = previous as vl.r0_2
                    // Example: two rationale items give true, while one item or none give false.
                    val hasSeveralItems = rationaleItems.size > 1
                } while (!stateFlow.j(previous, vl.r0_2.a(state, null, locationBanner, wifiScanToggle, hasSeveralItems, 1)))
                return Unit
            }
            23 -> {
                qn.t_2.R(result)
                val text = fieldValue as String
                val repository = (capturedReceiver as te.f_2).a
                // Returns the AddTimeNote result for the given text, which invoke passes back for
                // this index.
                return repository.a.AddTimeNote(text)
            }
            24 -> return handleNavigationEffect(result)
            25 -> {
                val handler = capturedReceiver as ck.e_2
                val event = fieldValue as wl.f_2
                qn.t_2.R(result)
                // Feature events go to oe.h1_2.d and wl.c_2.a calls j(). The b_2, d_2 and e_2
                // singletons open the project list, task note and time note roots, and anything
                // else throws gr.u_2.
                if (event is wl.a_2) {
                    val feature = event.a
                    val navigation = handler.a
                    oe.h1_2.d(navigation.a, feature)
                } else if (event == wl.c_2.a) {
                    handler.a.j()
                } else if (event == wl.b_2.a) {
                    val navHostController = handler.a.a.navHostController
                    navHostController.e(ProjectListRoot, l3_2(26))
                } else if (event == wl.d_2.a) {
                    val navHostController = handler.a.a.navHostController
                    navHostController.e(TaskNoteRoot, k3_2(29))
                } else {
                    if (event != wl.e_2.a) {
                        throw gr.u_2()
                    }
                    val navHostController = handler.a.a.navHostController
                    navHostController.e(TimeNoteRoot, z_2(1))
                }
                return Unit
            }
            26 -> {
                val viewModel = capturedReceiver as xd.d_2
                val action = fieldValue as xd.c_2
                qn.t_2.R(result)
                // A close action returns Unit at once. xd.b_2 hands b, c and its files to h and
                // returns whatever h returns.
                if (action == xd.a_2.a) {
                    viewModel.close()
                    return Unit
                }
                if (action !is xd.b_2) {
                    throw gr.u_2()
                }
                val files = action.a
                return viewModel.h(action.b, action.c, files)
            }
            27 -> return updateOrganizationState(result)
            else -> {
                val widget = fieldValue as yj.l_2
                qn.t_2.R(result)
                val promoHandler = capturedReceiver as ap.a_2
                val ordinal = widget.ordinal
                // Ordinal 0 records a user dashboard promo and ordinal 1 a team dashboard promo;
                // any other ordinal throws gr.u_2.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw gr.u_2()
                    }
                    val teamPromo = promoHandler.b as nj.c_2
                    val tracker = teamPromo.c as sd.f_2
                    teamPromo.v0()
                    val promoType = jj.q_2.TEAM_DASHBOARD.a()
                    val analytics = tracker.a
                    analytics.a(
                        "app_widget_promo",
                        qn.t_2.H(td.b0_2("type", promoType.c), td.b0_2("result", "shown"))
                    )
                    val preferences = teamPromo.d
                    // The visit counter is read, incremented and written back. Example: a stored 2
                    // is logged and saved as 3.
                    val visits = preferences.c("widget_team_promo_visits_counter") + 1
                    iu.d_2.a.a("Team dashboard widget promo visit recorded #$visits")
                    preferences.f("widget_team_promo_visits_counter", visits)
                } else {
                    val myPromo = promoHandler.a as mj.d_2
                    val tracker = myPromo.c as sd.f_2
                    myPromo.v0()
                    val promoType = jj.q_2.USER_DASHBOARD.a()
                    val analytics = tracker.a
                    analytics.a(
                        "app_widget_promo",
                        qn.t_2.H(td.b0_2("type", promoType.c), td.b0_2("result", "shown"))
                    )
                    val preferences = myPromo.d
                    // Uses its own key, so user and team promo visits are counted separately.
                    val visits = preferences.c("widget_me_promo_visits_counter") + 1
                    iu.d_2.a.a("My dashboard widget promo visit #$visits")
                    preferences.f("widget_me_promo_visits_counter", visits)
                }
                return Unit
            }
        }
    }
}
