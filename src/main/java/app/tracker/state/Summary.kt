package app.tracker.state

/**
 * Summary of the tracked target.
 *
 * @param title       The summary title.
 * @param subtitle    An optional subtitle.
 */
data class Summary(val title: String? = null, val subtitle: String? = null) {
    /**
     * Set from title alone, so a subtitle without a title still counts as no title.
     */
    val noTitle: Boolean = title == null
}
