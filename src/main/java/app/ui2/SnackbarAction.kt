/*
 * Holds a label with its no-argument click handler; as a data class, its equality and copy cover
 * both fields.
 */
package app.ui2

data class SnackbarAction(val label: String, val onClick: () -> Unit)
