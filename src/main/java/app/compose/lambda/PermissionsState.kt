package app.compose.lambda

/**
 * Equality, componentN and copy follow this order: onClose, showPermissionRationale, features.
 */
data class PermissionsState private constructor(
    val onClose: Function0<*>,
    val showPermissionRationale: Function1<*, *>,
    val features: List<Any?>
) {
    // The public constructor takes the features before the rationale callback
    constructor(
        onClose: Function0<*>,
        features: List<Any?>,
        showPermissionRationale: Function1<*, *>
    ) : this(onClose, showPermissionRationale, features)
}
