/*
 * Pairs one option value with whether it is currently selected, in the form InputOptionsProvider
 * builds.
 */
package app.forms2

data class InputOption(val data: Any?, val selected: Boolean)
