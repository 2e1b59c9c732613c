package com.obleza.norsarix.core;

/**
 * Selects which parameters ReportRawDebug returns.
 */
public enum ReportDebugSettingsEnum {
    /**
     * Passed to getParameters and getValueAsDateTime to pick which parameter set is read.
     */
    USE_DATASOURCE_PARAMS,
    USE_TABLE_PARAMS,
}
