/*
 * Packs several unrelated bodies into one function object, chosen by kind, with index and payload
 * reinterpreted for each. Kind 0 adds LazyList items, kind 1 runs a SystemIdInfo lookup, and any
 * other kind inserts a collection into a list. Each branch casts payload and argument unchecked,
 * so a mismatched pair throws ClassCastException.
 */
package app.ui.content2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Runs one of several bodies, chosen by kind.
class CardsLambda(
    val index: Int,
    val kind: Int,
    val payload: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind 1 lookup: workSpecId goes into payload and generation into index.
     */
    constructor(workSpecId: String, generation: Int) : this(generation, 1, workSpecId)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val content = payload as @Composable (Int) -> Unit
                val scope = argument as LazyListScope
                // Adds index items, and each item calls content with its own position.
                scope.items(index) { itemIndex -> content(itemIndex) }
                return Unit
            }

            1 -> {
                val workSpecId = payload as String
                val generation = index
                val connection = argument as u7.a_2
                val statement = connection.R0("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
                try {
                    statement.P(1, workSpecId)
                    statement.h(2, generation)
                    val workSpecIdColumn = com.bumptech.glide.d_2.H(statement, "work_spec_id")
                    val generationColumn = com.bumptech.glide.d_2.H(statement, "generation")
                    val systemIdColumn = com.bumptech.glide.d_2.H(statement, "system_id")
                    // On a match the stored generation and system_id are narrowed from Long to
                    // Int; otherwise the result is null.
                    return if (statement.M0()) {
                        val storedWorkSpecId = statement.q0(workSpecIdColumn)
                        val storedGeneration = statement.getLong(generationColumn).toInt()
                        val systemId = statement.getLong(systemIdColumn).toInt()
                        s8.g_2(storedWorkSpecId, storedGeneration, systemId)
                    } else {
                        null
                    }
                } finally {
                    // Runs on the match, no-match and exception paths alike.
                    statement.close()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val elements = payload as Collection<Any?>
                @Suppress("UNCHECKED_CAST")
                return (argument as MutableList<Any?>).addAll(index, elements)
            }
        }
    }
}
