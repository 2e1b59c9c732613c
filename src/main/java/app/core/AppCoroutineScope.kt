/*
 * Holds an application-wide coroutine scope on the Default dispatcher, combined with the context
 * element from d0_2.e().
 */
package app.core

import app.ui2.CoroutineDispatchersProvider
import gr.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class AppCoroutineScope(dispatchersProvider: CoroutineDispatchersProvider) {
    val scope = CoroutineScope(Dispatchers.Default + d0_2.e())
}
