package app.navigation4

import androidx.lifecycle.ViewModel

/**
 * ViewModel that holds the [NavStateCache] of a navigation session.
 */
class ResultRegistryViewModel(
    val registry: NavStateCache,
    volatileStore: OrderedRegistry
) : ViewModel()
