/*
 * Supplies the title bar's actions: one close button wired to onCloseClicked.
 */
package app.createproject.view

import androidx.compose.runtime.Composable

@Composable
fun ScreenTitleContent(state: CreateProjectState) {
    CloseButton(state.onCloseClicked)
}
