/*
 * One task attribute: name, display label, kind and an untyped value.
 */
package app.task

data class TaskAttribute(
    val name: String,
    val label: String,
    val type: AttributeKind,
    val value: Any?,
)
