/*
 * Pairs an item key, possibly null, with its c_2 transition value.
 */
package app.ui

import v1.c_2

data class FadeInFadeOutAnimationItem(
    val key: Any?,
    val transition: c_2
)
