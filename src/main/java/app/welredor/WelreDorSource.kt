/*
 * Bundles the Apollo client holder, which WelreDorFetch reads, with a dispatchers provider.
 */
package app.welredor

import app.coroutine.resume.ApolloManagerHolder
import app.dispatch5.DispatchersProvider

class WelreDorSource(
    val graphQlApi: ApolloManagerHolder,
    val dispatchersProvider: DispatchersProvider
)
