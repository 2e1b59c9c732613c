package app.map.ui

/**
 * As an object, this is one shared instance that compares equal wherever it is passed.
 */
object ToggleUiAction : () -> Unit {

    override fun invoke() {
        // Only reads the app bar height; nothing else happens here.
        val height = appBarHeight
    }
}
