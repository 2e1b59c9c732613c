package app.navigation.screens

import x6.j0_2

/** Forwards navigation actions to [actionHandler] and holds the module's [navigator]. */
class ActionHandlerDelegate(
    val actionHandler: ActionHandler,
    val navigator: j0_2,
) : ActionHandler {

    /**
     * Routes and back presses go to actionHandler unchanged.
     */
    override fun onNavigate(route: String) {
        actionHandler.onNavigate(route)
    }

    override fun onBack() {
        actionHandler.onBack()
    }
}
