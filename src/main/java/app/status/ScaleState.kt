/*
 * Copies the scale bounds from the question and keeps a nullable Int in state, where null means no
 * value yet.
 */
package app.status

import androidx.compose.runtime.mutableStateOf
import app.form2.FormField2

class ScaleState(item: ScaleQuestion) :
    AbstractStatusModel(item), FormField2 {

    override val scaleMin: Int = item.scaleMin
    override val scaleMax: Int = item.scaleMax
    private val valueState = mutableStateOf<Int?>(null)

    override fun setValue(newValue: Any) {
       TODO()
    }
}
