/*
 * Pairs a url with the label text shown for it.
 */
package feature.signup.view

data class LinkText(
    val url: String,

    val label: String
)
