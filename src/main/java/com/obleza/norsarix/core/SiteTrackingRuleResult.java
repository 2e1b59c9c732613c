package com.obleza.norsarix.core;

/** SiteTrackingRuleResult indicates the probable triggered action. */
public enum SiteTrackingRuleResult {
    /** Tracking was triggered. */
    TRIGGERED,
    /** Tracking was not prevented as location tracking rules are not enabled (site tracking is off) */
    NOT_ENABLED,
    /** Tracking was not prevented as we're already tracking time. */
    ALREADY_TRACKING,
    /** Tracking is prevented, as the rule prevents tracking. */
    TRACKING_PREVENTED,
    /** Tracking was not prevented as the user has no tracking rules. */
    NOT_TRACKING,
    /** Tracking was prevented as the user entered or exited a site not imposing tracking rules. */
    NOT_ACTIVE_SITE,
    /** Tracking is prevented as the user was not already tracking in another project. */
    NOT_CORRECT_PROJECT;

}
