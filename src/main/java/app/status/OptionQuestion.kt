/*
 * Describes an option question; singleSelect picks the SINGLE_OPTION_SELECTOR or
 * MULTI_OPTION_SELECTOR type.
 */
package app.status

data class OptionQuestion(
    override val id: String,
    override val label: String?,
    override val required: Boolean,
    val singleSelect: Boolean,
    val options: ArrayList<String>
) : Question2(
    if (singleSelect) QuestionType.SINGLE_OPTION_SELECTOR else QuestionType.MULTI_OPTION_SELECTOR, id, label, required = required
)
