/*
 * Groups seven named gradients into one data class compared by value.
 */
package app.theme

internal data class GradientSystem(
    val errorLight: Gradient,
    val errorDark: Gradient,
    val backgroundSecondary: Gradient,
    val backgroundThird: Gradient,
    val headerDetails: Gradient,
    val backgroundPrimary: Gradient,
    val backgroundPromo: Gradient,
)
