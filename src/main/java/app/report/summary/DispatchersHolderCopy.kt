/*
 * Holds a CoroutineDispatchersProvider in one read-only property for its callers.
 */
package app.report.summary

import app.ui2.CoroutineDispatchersProvider

class DispatchersHolderCopy(val dispatchers: CoroutineDispatchersProvider)
