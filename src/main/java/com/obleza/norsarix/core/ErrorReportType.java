package com.obleza.norsarix.core;

/**
 * Classification of error instance.
 */
public enum ErrorReportType {
    /**
     * User-initiated manually.
     */
    USER_REQUEST,
    /**
     * Exception that was not handled.
     */
    UNHANDLED_EXCEPTION,
    /**
     * Logical program error.
     */
    PROGRAM_ERROR,
    /**
     * Security threat detected.
     */
    SECURITY_ERROR;
}
