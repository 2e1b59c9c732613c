/*
 * Runs one of two suspending jobs for a ServiceHolder as a resumable coroutine body, with label
 * recording whether the suspending call has already been made. Kind 0 waits for owner.refresh. Any
 * other kind waits for an organization from owner.organizations, then marks the event channel
 * active and sends a SelectionEffect. invoke copies this instance through create and starts the
 * copy, so each launch runs on fresh state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambdas

import app.effects.SelectionEffect
import app.model.Organization
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class StateCollector(
    val owner: ServiceHolder,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * label is 0 before the suspending call and 1 after it; any other value throws
     * IllegalStateException on resume.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            // Any non-zero kind is copied as 1, so the copy keeps taking the else branch.
            0 -> return StateCollector(owner, completion as Continuation<Any?>, 0) as Continuation<Unit>
            else -> return StateCollector(owner, completion as Continuation<Any?>, 1) as Continuation<Unit>
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val kind = this.kind
        when (kind) {
            0 -> return (create(scope, completion) as StateCollector).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, completion) as StateCollector).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, a failed result is rethrown here instead of completing with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // label is set to 1 before the call, so a later resume goes straight to the
                    // result check.
                    if (owner.refresh(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val owner = this.owner
                val events = owner.events
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val organizations = owner.organizations
                    this.label = 1
                    outcome = organizations.awaitOrganization(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val organization = outcome as Organization?
                events.active.getAndSet(true)
                // The effect carries true when state still has no organization at this point, and
                // false once one has been chosen.
                events.send(SelectionEffect(owner.state.value.organization == null))
                return Unit
            }
        }
    }
}
