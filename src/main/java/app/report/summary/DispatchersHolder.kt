/*
 * Wraps a CoroutineDispatchersProvider so it can be passed on as one value.
 */
package app.report.summary

import app.ui2.CoroutineDispatchersProvider

class DispatchersHolder(val dispatchers: CoroutineDispatchersProvider)
