/*
 * Both close and submit pop one entry off the nav host's back stack, so they behave the same.
 */
package app.dispatch5

import invite.form.FormNavHandler

class NavHostCloser(
    val host: NavigationManager
) : FormNavHandler {

    override fun close() {
        host.navHostController.popBackStack()
    }

    override fun submit() {
        host.navHostController.popBackStack()
    }
}
