/*
 * A serializable navigation request argument carrying form field value options, plus an optional
 * selected value and screen title.
 */
package com.obleza.android.feature.selector.option

import com.norsarix.module.NavigationRequestArgument
import com.obleza.android.service.data.form.Form
import kotlinx.serialization.Serializable

@Serializable
data class FormOptionRequestArgument(
    val options: List<Form.Field.Value>,
    val selectedValue: Form.Field.Value? = null,
    val screenTitle: String? = null,
) : NavigationRequestArgument()
