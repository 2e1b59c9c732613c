/*
 * Serializable navigation request argument holding a list of C_2 options, an optional selected
 * value and an optional screen title.
 */
package com.obleza.android.shared.components.selector.option

import com.norsarix.module.NavigationRequestArgument

import kotlinx.serialization.Serializable

import u6.C_2

@Serializable
data class FormOptionRequestArgument(
    val options: List<C_2>,
    val selectedValue: C_2? = null,
    val screenTitle: String? = null,
) : NavigationRequestArgument() {

    /**
     * Takes the title first and passes all three values to the primary constructor in its order,
     * with no defaults.
     */
    constructor(screenTitle: String?, options: List<C_2>, selectedValue: C_2?) :
            this(options, selectedValue, screenTitle)
}
