/*
 * Abstract callbacks for start and stop decisions. They take SiteTrackingRuleDecision and
 * TrackingRequestDecision values and have no proxy, so implementations must subclass it.
 */
package com.obleza.norsarix.core;

public abstract class Metrics {
    public abstract void siteTrackingStartRule(SiteTrackingRuleDecision decision);
    public abstract void siteTrackingStopRule(SiteTrackingRuleDecision decision);
    public abstract void trackingStartRequest(TrackingRequestDecision decision);
    public abstract void trackingStopRequest(TrackingRequestDecision decision);
}
