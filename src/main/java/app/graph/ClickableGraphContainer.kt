/*
 * Pairs graph container data with an optional no-argument title click callback.
 */
package app.graph

data class ClickableGraphContainer(
    val data: GraphContainerData,
    val onTitleClicked: (() -> Unit)?,
)
