/*
 * Pairs a projects source with an optional filter term for one query.
 */
package app.fonts

data class ProjectsParams(
    val projectsSource: ItemsProvider,
    val filterTerm: String?
) {
    override fun toString(): String = "Params(projectsSource=$projectsSource, filterTerm=$filterTerm)"
}
