/*
 * Adapts a NavigationController to SessionProvider. close pops one back stack entry.
 * selectFormOption wraps the option, session ID and option list in a FormOptionRequestArgument and
 * returns the result handle FormOptionRepository gives for that host.
 */
package app.feature

import com.obleza.android.feature.selector.option.FormOptionRequestArgument
import app.form2.FieldOption
import app.coroutines.util.FormOptionRepository
import x6.NavigationController
import app.createproject.nav.SessionProvider
import app.navigation4.ResultHandle

class FormOptionLauncher(
    val host: NavigationController,
    val module: ProjectListUiModule,
) : SessionProvider {
    override fun close() {
        host.popBackStack()
    }

    override fun selectFormOption(
        option: FieldOption?,
        sessionID: String?,
        options: List<*>
    ): ResultHandle {
        val argument = FormOptionRequestArgument(option, sessionID, options)
        return FormOptionRepository.requestResult(host, argument)
    }
}
