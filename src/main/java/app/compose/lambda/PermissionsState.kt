package app.compose.lambda

import app.function.NullaryFunction

/**
 * Equality, componentN and copy follow this order: onClose, showPermissionRationale, features.
 */
data class PermissionsState private constructor(
    val onClose: NullaryFunction,
    val showPermissionRationale: Function1<*, *>,
    val features: List<Any?>
) {
    // The public constructor takes the features before the rationale callback
    constructor(
        onClose: NullaryFunction,
        features: List<Any?>,
        showPermissionRationale: Function1<*, *>
    ) : this(onClose, showPermissionRationale, features)
}
