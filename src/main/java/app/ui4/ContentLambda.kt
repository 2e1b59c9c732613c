/*
 * Renders one of two composable bodies, chosen by the constructor used: a number picker placed in
 * a column, or a user icon effect tied to an invite state's title action.
 */
package app.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.InviteMemberState
import app.dialog.UserIconEffect
import app.layout.columnItem
import app.theme.Dimens

internal class ContentLambda private constructor(
    private val kind: Int,
    private val value: Int,
    private val state: InviteMemberState?,
    private val onValue: ((Int) -> Int)? = null,
) {

    /**
     * Picker form, kind 0. invoke casts its scope to ColumnScope and needs onValue to be non-null.
     */
    constructor(value: Int, onValue: (Int) -> Int) : this(0, value, null, onValue)

    /**
     * Icon form, kind 1. This supplies the state that invoke requires.
     */
    constructor(state: InviteMemberState, value: Int) : this(1, value, state)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> NumberPicker(
                modifier = (scope as ColumnScope).columnItem(Modifier)
                    .padding(horizontal = Dimens.padding),
                value = value,
                onValueChange = onValue!!,
                59,
                false,
                PickerSingletons.itemContent,
                null,
            )

            else -> UserIconEffect(
                value,
                state!!.onTitleAction,
            )
        }
    }
}
