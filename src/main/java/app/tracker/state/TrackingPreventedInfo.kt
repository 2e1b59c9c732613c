package app.tracker.state

/**
 * Holds information about why we can't start tracking object.
 *
 * @param code        Reason code to be better handled programmatically.
 * @param coreMessage Explanation of the reason.
 */
data class TrackingPreventedInfo(val code: EmitContinuation, val coreMessage: String?) {
    /**
     * Log form uses the shorter TrackingPrevented label instead of the class name.
     */
    override fun toString(): String {
        return "TrackingPrevented(code=$code, coreMessage=$coreMessage)"
    }
}
