package com.obleza.norsarix.core;

/**
 * Decision on a request to start or stop tracking, reported to Metrics.
 */
// Value object
public class TrackingRequestDecision {
}
