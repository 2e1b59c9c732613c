package taskdetails

/**
 * Caption text plus whether the integration can be opened.
 */
data class Integration(val caption: String, val canOpen: Boolean)
