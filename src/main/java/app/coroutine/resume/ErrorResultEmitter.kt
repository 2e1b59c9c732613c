/*
 * Turns a thrown error into a QueryResult with empty data and a single GraphqlError tagged
 * EXCEPTION, then emits it to the collector.
 */
package app.coroutine.resume

import kotlinx.coroutines.flow.FlowCollector

class ErrorResultEmitter {
    suspend operator fun invoke(collector: FlowCollector<QueryResult>, error: Throwable) {
        // An exception with a message gives "ClassName: message"; a null message gives just the
        // class name.
        val message = error.message?.run { "${error.javaClass.name}: $this" } ?: error.javaClass.name
        val errors = listOf(GraphqlError(message, Site2.EXCEPTION, error))
        collector.emit(QueryResult(emptyList(), errors))
    }
}
