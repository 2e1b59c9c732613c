package com.obleza.norsarix.core;

/**
 * Additional variations of the input field.
 */
public enum FormFieldInputModifier {
    /**
     * Show seconds in a time picker.
     */
    WITH_SECONDS;
}
