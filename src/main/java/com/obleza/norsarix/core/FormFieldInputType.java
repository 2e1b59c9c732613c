package com.obleza.norsarix.core;

/**
 * Input method that is to be used to specify the value.
 */
public enum FormFieldInputType {
    /**
     * Field type is unspecified.
     */
    NONE,
    /**
     * Reordering the constants changes their ordinal() values and the iteration order of any
     * EnumSet of them.
     */
    TEXT,
    MULTILINE,
    NUMBER,
    OPTIONS,
    DATE,
    TIME,
    DATE_TIME,
    DURATION;
}
