/*
 * Ignores both the index and the item and returns null on every call.
 */
package app.gridstatus

public object NoOpIndexedLambda : (Int, Any) -> Any? {

    override fun invoke(@Suppress("unused") index: Int, item: Any): Any? = null

}
