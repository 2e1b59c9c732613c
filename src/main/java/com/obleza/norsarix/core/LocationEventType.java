package com.obleza.norsarix.core;

/**
 * Kind of a buffered LocationEvent: a move, or entering or leaving a fence.
 */
public enum LocationEventType {
    MOVE,
    ENTER,
    EXIT
}
