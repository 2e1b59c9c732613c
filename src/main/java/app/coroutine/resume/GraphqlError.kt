/*
 * An error message, its source, and an optional cause; toString prints all three.
 */
package app.coroutine.resume

data class GraphqlError(val message: String, val source: Site2, val throwable: Throwable?) {
    override fun toString(): String = "Error(message=$message, source=$source, throwable=$throwable)"
}
