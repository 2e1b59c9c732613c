/*
 * Immutable screen state; onSaveClicked may be null, meaning no save handler is set.
 */
package action.empty

data class TimeNoteState(
  val text: String,
  val saveButtonEnabled: Boolean,
  val onTextChanged: Function1<String, Unit>,
  val onSaveClicked: Function0<Unit>?,
  val onCloseClicked: Function0<Unit>,
)
