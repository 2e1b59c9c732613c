/*
 * Holds the text used to filter projects; loadProjectList treats a null FilterParams as an empty
 * term.
 */
package app.flow

internal data class FilterParams(val filterTerm: String)
