/*
 * Base question description; hint defaults to empty and hidden to true.
 */
package app.status

open class Question2(
    open val type: QuestionType,
    open val id: String,
    open val label: String?,
    open val hint: String = "",
    open val required: Boolean,
    open val hidden: Boolean = true
)
