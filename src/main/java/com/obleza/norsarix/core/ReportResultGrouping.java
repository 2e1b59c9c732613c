package com.obleza.norsarix.core;

/** Grouping of report results. */

public enum ReportResultGrouping {
    /**
     * getSupportedGroups on a report lists which of these it offers.
     */
    BYDAY,
    BYMEMBER,
    BYPROJECT,
}
