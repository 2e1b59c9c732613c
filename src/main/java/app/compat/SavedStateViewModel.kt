/*
 * View model holding the saved state handle passed in at creation.
 */
package app.compat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    @JvmField val handle: SavedStateHandle
) : ViewModel()
