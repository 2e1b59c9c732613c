/*
 * Copies the maximum rating and style from the question and keeps the rating in state, starting at
 * 0; setValue converts any Number to Int, stores it and sends it.
 */
package app.status

import androidx.compose.runtime.mutableStateOf
import app.form2.FormField2
import app.form2.MapState

class RatingState(item: RatingQuestion) :
    AbstractStatusModel(item), FormField2 {

    override val maxRating: Int = item.maxRating
    private val ratingState = mutableStateOf(0)
    override val ratingStyle: MapState = item.style

    override fun setValue(newValue: Any) {
    val intValue = (newValue as Number).toInt()
    ratingState.value = intValue
    channel.trySend(intValue)
}

}
