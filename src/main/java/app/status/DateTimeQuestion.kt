/*
 * Describes a date question; its type is DATE whether or not includeTime is set.
 */
package app.status

data class DateTimeQuestion(
    override val id: String,
    override val label: String?,
    override val required: Boolean,
    val includeTime: Boolean
): Question2(QuestionType.DATE, id,  label, required = required)
