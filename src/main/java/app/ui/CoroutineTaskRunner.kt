/*
 * Runs one of several suspend bodies chosen by kind over the captured subject, host, argument and
 * payload. Every body returns Unit except kind 4, which returns the result of a.a_2.l. Three
 * constructors fix kind at 0, 1 and 4, while the general one takes kind directly and leaves
 * subject null, so kinds 2, 3, 5 and the fallback read only host, argument and payload. The bodies
 * variously launch child jobs into a scope and return at once, switch dispatcher with withContext
 * and wait for the block, or repeat work while a lifecycle is RESUMED.
 */
package app.ui

import actions.ViewModelActions
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import auth.AuthError
import app.auth.LoginResult
import bindings.SessionBindings
import callbacks.SessionCallbacks
import com.obleza.Norsarix.R
import controllers.ScreenController
import app.ui2.AlertDialogState
import effects.ContextTask
import entries.TimeEntry
import jobs.AuthJobs
import jobs.SessionJobs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observers.LifecycleObservers
import screens.ScreenScope
import signin.SignInDialogActions
import app.screens2.SignInViewModel
import timesheets.TimeEntryViewModel
import java.util.concurrent.CancellationException

// Runs one of several suspend tasks, selected by [kind], over the captured values.
class CoroutineTaskRunner private constructor(
    val kind: Int,
    val subject: Any?,
    val host: Any?,
    val argument: Any?,
    val payload: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 layout: lifecycle in host, target state in argument, block in payload.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(1, null, lifecycle, state, block)

    /**
     * Kind 0 layout: id may be null, in which case invoke does nothing and returns Unit.
     */
    constructor(
        id: Long?,
        owner: LifecycleOwner,
        context: Context,
        state: n1.f1_2,
    ) : this(0, id, owner, context, state)

    /**
     * The caller supplies kind; subject stays null, so this form suits only the bodies that never
     * read subject.
     */
    constructor(
        host: Any?,
        argument: Any?,
        payload: Any?,
        kind: Int,
    ) : this(kind, null, host, argument, payload)

    /**
     * Kind 4 layout: worker in subject, spec in host, context in argument, updater in payload.
     */
    constructor(
        worker: ListenableWorker,
        spec: s8.r_2,
        updater: t8.p_2,
        context: Context,
    ) : this(4, worker, spec, context, updater)

    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val id = subject as Long?
                if (id != null) {
                    val lifecycle = (host as LifecycleOwner).lifecycle
                    lifecycle.repeatOnLifecycle(
                        Lifecycle.State.RESUMED,
                        ContextTask(argument as Context, id, payload as n1.f1_2, null, 2)
                            as suspend CoroutineScope.() -> Unit,
                    )
                }
                return Unit
            }
            1 -> {
                // Runs on Dispatchers.Main.immediate, so a caller already on the main thread
                // continues without a dispatch; invoke resumes only after the block built from
                // host, argument, scope and payload completes.
                withContext(
                    Dispatchers.Main.immediate,
                    androidx.lifecycle.p0_2(
                        host as Lifecycle,
                        argument as Lifecycle.State,
                        scope as CoroutineScope,
                        payload as Function2<Any?, Any?, Any?>,
                        null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            2 -> {
                val node = host as e0.i_2
                val queue = node.H
                // The caller's Job is captured before the work starts and handed to e0.h_2.
                val job = (scope as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                // node.M is true only while this try block runs; the finally clears it and sets
                // node.J false on success, failure and cancellation alike.
                try {
                    node.M = true
                    node.E.f(
                        c0.b1_2.Default,
                        e0.h_2(argument as e0.z2_2, node, payload as e0.c_2, job, null),
                    )
                    queue.t()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    node.M = false
                    queue.l(cancellation)
                    node.J = false
                }
                return Unit
            }
            3 -> {
                val viewModel = host as TimeEntryViewModel
                val screenScope = scope as ScreenScope
                // The new session is stored on the view model before any job is launched, so it is
                // already set when they start.
                val session = viewModel.repository.sessionFactory.create(argument as TimeEntry)
                val coroutineScope = payload as CoroutineScope
                viewModel.session = session
                // The four jobs go into payload's scope, not the scope argument, and invoke
                // returns without waiting for them; cancelling that scope cancels all four.
                coroutineScope.launch(
                    block = SessionJobs(21, session, viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                coroutineScope.launch(
                    block = EntrySessionTasks(session, viewModel, screenScope, null, 9)
                        as suspend CoroutineScope.() -> Unit,
                )
                coroutineScope.launch(
                    block = SessionBindings(15, session, viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                coroutineScope.launch(
                    block = SessionCallbacks(25, session, viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            4 -> {
                val workerClassName = (host as s8.r_2).c
                val worker = subject as ListenableWorker
                val foregroundInfoAsync = worker.foregroundInfoAsync
                // A null ForegroundInfo from the worker aborts with IllegalStateException naming
                // the worker class taken from spec.
                val foregroundInfo = l8.o0_2.a(foregroundInfoAsync, worker) as ForegroundInfo?
                    ?: throw IllegalStateException(
                        c0.h1_2.r("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo"),
                    )
                k8.u_2.e().a(t8.o_2.a, "Updating notification for $workerClassName")
                val updater = payload as t8.p_2
                val context = argument as Context
                val id = worker.id
                // The label setForegroundAsync and a block over the updater, worker id,
                // foregroundInfo and context are handed to r2.c_2.v, whose result goes through
                // a.a_2.l and is returned.
                val future = r2.c_2.v(
                    updater.a.a,
                    "setForegroundAsync",
                    cl.o_2(updater, id, foregroundInfo, context),
                )
                return a.a_2.l(future)
            }
            5 -> {
                val viewModel = host as SignInViewModel
                val repository = viewModel.authRepository
                // The login call runs on Dispatchers.IO with the two strings from argument and
                // payload; the rest of the body resumes on the caller's dispatcher.
                val result = withContext(
                    Dispatchers.IO,
                    AuthJobs(repository, argument as String, payload as String, null, 14)
                        as suspend CoroutineScope.() -> LoginResult,
                )
                iu.d_2.a.a("doLogin: $result")
                if (!result.success) {
                    viewModel.resetLoading()
                    val error = result.error
                    // NOT_AUTHORIZED_ERROR maps to the credential message, any other error uses
                    // its own messageRes, and a failure with no error gets a null messageRes.
                    val messageRes: Int? = if (error == AuthError.NOT_AUTHORIZED_ERROR) {
                        R.string.auth_failed_credential_error_message
                    } else if (error != null) {
                        error.messageRes
                    } else {
                        null
                    }
                    // resetLoading runs before the dialog state is set, and both the confirm and
                    // dismiss actions route back to the view model.
                    val dialogState = viewModel.dialogState
                    dialogState.l(
                        null,
                        AlertDialogState(
                            titleRes = R.string.auth_failed_login_dialog_title,
                            messageRes = messageRes,
                            onConfirm = SignInDialogActions(viewModel, 1),
                            onDismiss = ViewModelActions(viewModel, 11),
                        ),
                    )
                } else {
                    viewModel.postLoginHandler.n()
                }
                iu.d_2.a.a("signIn complete ${result.state}, ${result.error}, ${result.success}")
                // completeSignIn runs on both paths, after the failure dialog or after
                // postLoginHandler.
                viewModel.completeSignIn(result.state)
                return Unit
            }
            else -> {
                val controller = argument as ScreenController
                val owner = host as LifecycleOwner
                val coroutineScope = scope as CoroutineScope
                // LifecycleObservers is launched and not awaited, while the MainThreadTasks block
                // below is awaited on Dispatchers.Main.immediate, so invoke returns once that
                // block finishes.
                coroutineScope.launch(
                    block = LifecycleObservers(7, owner, controller, null) as suspend CoroutineScope.() -> Unit,
                )
                withContext(
                    Dispatchers.Main.immediate,
                    MainThreadTasks(controller, owner, payload as n1.f1_2, null, 11)
                        as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
        }
    }
}
