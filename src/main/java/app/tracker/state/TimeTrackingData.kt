package app.tracker.state

/**
 * Contains information about time elapsed.
 *
 * @param timer           Current project time elapsed, in seconds.
 * @param today           Current total day elapsed, in seconds.
 * @param summary         Object summary.
 * @param isTrackingNow         Is timer running.
 * @param canTrack        Whether tracking is not prevented for the target.
 * @param cantTrackReason The reason why [canTrack] equals false.
 */
data class TimeTrackingData(
    val timer: Long,
    val today: Long,
    val summary: Summary,
    val isTrackingNow: Boolean,
    val canTrack: Boolean,
    val cantTrackReason: TrackingPreventedInfo?
)
