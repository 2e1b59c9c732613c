/*
 * Runs one of two suspend jobs chosen by k. With k 0 it opens a picker seeded with the
 * OptionList's options, current selection and display name, waits for the result and selects the
 * returned FieldOption. Any other k publishes a request in owner's c while request.b.d() runs.
 */
package addtask.view

import app.auth3.NavigationOptions
import app.form2.FieldOption
import app.form2.OptionList
import app.navigation4.ApiSuccess
import y0.a_2
import y0.b_2

class ResultLoadCoroutine(
    val k: Int,
    val owner: Any,
    val argument: Any
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        when (k) {
            0 -> {
                val optionList = (argument as OptionList)
                val filter = optionList.options()
                val selected = optionList.selectedState().value
                val displayName = optionList.displayName()
                val selection = NavigationOptions(selected, displayName, filter)
                val handle = ((owner as AddTaskViewModel).scope.navigateForResult(selection))
                // A null handle gives a null result, which fails the ApiSuccess check, so the
                // selection stays unchanged.
                val apiResult = (handle?.awaitResult())
                if (apiResult is ApiSuccess) {
                    val fieldOption = (apiResult.value as? FieldOption)
                    if (fieldOption != null) {
                        optionList.select(fieldOption)
                    }
                }
            }

            else -> {
                val request = argument as a_2
                val actual = (owner as b_2).c
                // The request is current only while it runs.
                try {
                    actual.value = request
                    request.b.d()
                } finally {
                    actual.value = null
                }
            }
        }
    }
}
