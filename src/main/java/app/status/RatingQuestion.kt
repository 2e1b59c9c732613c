/*
 * Describes a RATING question with its maximum rating and a MapState style.
 */
package app.status

import app.form2.MapState

data class RatingQuestion(
    override val id: String,
    override val label: String?,
    override val required: Boolean,
    val maxRating: Int,
    val style: MapState
): Question2(QuestionType.RATING, id,  label, required = required)
