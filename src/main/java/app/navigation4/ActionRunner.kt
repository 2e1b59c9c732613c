/*
 * Runs the given step on the stored action and passes its return value to resultCallback.
 */
package app.navigation4

import app.lambdas.DispatchLambda

class ActionRunner(
    val action: NavigationAction,
    val resultCallback: DispatchLambda<Any?>
) {

    suspend fun run(step: suspend (NavigationAction) -> Any?) {
        val result = step.invoke(action)
        resultCallback.invoke(result)
    }
}
