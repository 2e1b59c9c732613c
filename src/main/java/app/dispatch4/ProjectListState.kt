/*
 * Immutable snapshot of the project list screen: the selection id, a refreshing flag, an optional
 * refresh action, content and favorites lists, and handlers for selecting, opening details,
 * starting and stopping tracking and toggling favorites.
 */
package app.dispatch4

import app.compat.DefaultProviderSwitch
import app.lambdas.DispatchFunction
import app.lambdas.MapperFunction
import app.lambdas.ModelMapper
import app.lambdas.TypeConverterFunction
import app.lambdas.ValueMapper
import kotlin.jvm.functions.Function1

data class ProjectListState(
    val selectionId: String?,
    val isRefreshing: Boolean,
    val refresh: (() -> Unit)?,
    val content: List<Any>,
    val favorites: List<Any>,
    val onItemSelected: Function1<Any, Unit>,
    val onItemDetails: Function1<Any, Unit>,
    val onItemStartTracking: Function1<Any, Unit>,
    val onItemStopTracking: Function1<Any, Unit>,
    val onFavoriteClick: Function1<Any, Unit>,
) {

    companion object {

        /**
         * Starting state with nothing selected, marked as refreshing, both lists empty, and a
         * prebuilt function object in each handler slot.
         */
        val EMPTY = ProjectListState(
            null,
            true,
            DefaultProviderSwitch(5),
            emptyList(),
            emptyList(),
            TypeConverterFunction(17),
            DispatchFunction(12),
            MapperFunction(16),
            ValueMapper(17),
            ModelMapper(13)
        )
    }
}
