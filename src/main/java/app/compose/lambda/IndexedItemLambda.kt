/*
 * Adapts a one-argument call to the index-based lambdas of lazy lists: branches 0 to 2 turn the
 * argument into an Int, fetch the item at that index from list p2 and pass both to the lambda in
 * p1, while any other branch handles a row click.
 */
package app.compose.lambda

import app.ui.ComposableLambdaSwitch
import app.compose3.ComposeLambdaDispatcher
import app.compose.ComposeLambda
import app.memberstats.MemberItem
import app.memberstats.MemberStatsState
import app.rows.ItemClickEvent

class IndexedItemLambda(
    private val branch: Int,
    private val p1: Any?,
    private val p2: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val index = (p1 as Number).toInt()
            (this.p1 as ComposeLambda).invoke(index, (this.p2 as List<*>)[index])
        }
        1 -> {
            val index = (p1 as Number).toInt()
            (this.p1 as ComposableLambdaSwitch).invoke(index, (this.p2 as List<*>)[index])
        }
        2 -> {
            val index = (p1 as Number).toInt()
            (this.p1 as ComposeLambdaDispatcher).invoke(index, (this.p2 as List<*>)[index])
        }
        else -> {
            // The event is only type-checked; the selected member comes from the captured item,
            // not from the event.
            p1 as ItemClickEvent
            (this.p1 as MemberStatsState).onMemberSelected.invoke((this.p2 as MemberItem).member)
            Unit
        }
    }
}
