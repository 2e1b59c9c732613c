/*
 * Invoking this passes its one action to the handler's pendingActions.
 */
package app.navigation4

class ActionCollector(
    val actionHandler: ActionHandler,
    val action: NavigationAction,
) {

    suspend operator fun invoke() {
        actionHandler.pendingActions.h(action)
    }
}
