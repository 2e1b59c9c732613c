/*
 * On each call, turns allOptions into a list of InputOption rows. It filters by the search text
 * held in searchState and uses selectedOptions to mark rows or drop them. The result is passed
 * through k7.w_2.O before it is returned.
 */
package app.forms2

import n1.f1_2

class InputOptionsProvider(
    val allOptions: ar.b_2<Any?>,
    val searchState: f1_2,
    val textSelector: Function1<Any?, CharSequence>,
    val withSelection: Boolean,
    val selectedOptions: ar.b_2<Any?>
) : Function0<Any?> {

    // Filters by the search text, then either marks selected options or leaves them out
    override fun invoke(): Any? {
        var options: Iterable<Any?> = allOptions
        // Blank search text (empty or whitespace only) skips filtering, so every option passes.
        if (!(searchState.value as p3.b0_2).a.d.isBlank()) {
            options = options.filter {
                textSelector.invoke(it).contains((searchState.value as p3.b0_2).a.d, ignoreCase = true)
            }
        }
        val result = if (withSelection) {
            options.map { InputOption(it, selectedOptions.contains(it)) }
        } else {
            // subtract returns a Set, so duplicate options collapse to one and every selected
            // option is removed.
            options.subtract(selectedOptions).map { InputOption(it, false) }
        }
        return k7.w_2.O(result)
    }
}
