/*
 * Pairs result data with an optional error list; ErrorResultEmitter fills it with empty data and
 * one error.
 */
package app.coroutine.resume

data class QueryResult(val data: List<Any?>, val errors: List<GraphqlError>?)
