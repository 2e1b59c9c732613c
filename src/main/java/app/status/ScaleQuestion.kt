/*
 * Describes a SCALE question with integer bounds and a label for each end.
 */
package app.status

data class ScaleQuestion(
    override val id: String,
    override val label: String?,
    override val required: Boolean,
    val scaleMin: Int,
    val scaleMax: Int,
    val minLabel: String,
    val maxLabel: String
): Question2(QuestionType.SCALE, id,  label, required = required)
