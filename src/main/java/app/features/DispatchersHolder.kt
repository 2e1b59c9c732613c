/*
 * Carries a coroutine dispatchers provider for passing to other components.
 */
package app.features

import app.ui2.CoroutineDispatchersProvider

class DispatchersHolder(val coroutineDispatchers: CoroutineDispatchersProvider)
