package app.timer

/**
 * Represents the state of the education banner
 */

data class EducationBannerState(
    val type: BannerType,
    val onClick: (() -> Unit)?
)
