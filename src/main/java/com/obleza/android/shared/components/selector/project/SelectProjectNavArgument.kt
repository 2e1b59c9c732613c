/*
 * Serializable navigation argument holding an optional project id and an optional title.
 */
package com.obleza.android.shared.components.selector.project

import com.norsarix.module.NavigationRequestArgument
import kotlinx.serialization.Serializable

@Serializable
data class SelectProjectNavArgument(val projectId: Long?, val title: String? = null) :
    NavigationRequestArgument() {
    /**
     * Takes the title first and hands both values to the primary constructor.
     */
    constructor(title: String?, projectId: Long?) : this(projectId, title)
}
