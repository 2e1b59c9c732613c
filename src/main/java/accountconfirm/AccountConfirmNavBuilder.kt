/*
 * Registers AccountConfirmScreen as the destination keyed by AccountConfirmNavArgument. It also
 * makes the screen reachable from outside through deep links whose scheme, host and path all come
 * from Android resources, so the accepted links follow resource configuration. The screen receives
 * the modifier and nav handler passed to register.
 */
package accountconfirm

import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.obleza.Norsarix.R
import com.obleza.feature.signup.account.confirm.api.AccountConfirmNavArgument
import navigation.AppNavController
import navigation.GraphDestinationBuilder
import signup.AccountConfirmNavHandler

class AccountConfirmNavBuilder(
    private val deepLinkProvider: AccountConfirmDeepLinkProvider
) : GraphDestinationBuilder<AccountConfirmNavHandler> {
    override fun NavGraphBuilder.register(
        modifier: Modifier,
        navHandler: AccountConfirmNavHandler,
        navController: AppNavController,
        flag: Boolean
    ) {
        // Every string and the host array are read from this context on each register call. An
        // empty host array leaves the destination with no deep links.
        val context = deepLinkProvider.context
        composable<AccountConfirmNavArgument>(
            // One deep link per configured host.
            deepLinks = context.resources
                .getStringArray(R.array.account_confirm_hosts)
                .map { host ->
                    navDeepLink<AccountConfirmNavArgument>(
                        basePath = Uri.Builder()
                            .scheme(context.getString(R.string.account_confirm_scheme))
                            .authority(host)
                            .path(context.getString(R.string.account_confirm_path))
                            .build()
                            .toString()
                    )
                }
        ) {
            AccountConfirmScreen(modifier, navHandler)
        }
    }
}
