/*
 * Holds how a field's value is entered: the input type, required, readonly and dynamic flags, an
 * int min and max, a list of DomainEntryOption values, placeholder text and a set of modifiers
 * such as WITH_SECONDS. It only stores and returns these values and never checks them against each
 * other or against the type.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Input properties describing individual field.
 */
public class FormFieldInput {
    final FormFieldInputType type;
    final boolean required;
    final boolean readonly;
    final boolean dynamic;
    /**
     * min and max are stored with no check that min is at most max.
     */
    final int min;
    final int max;
    /**
     * values and modifiers are stored and returned by reference, so changes made through getValues
     * or getModifiers show up in this object. An empty EnumSet means no modifiers.
     */
    final ArrayList<DomainEntryOption> values;
    final String placeholder;
    final EnumSet<FormFieldInputModifier> modifiers;

    public FormFieldInput(
            @androidx.annotation.NonNull FormFieldInputType type,
            boolean required,
            boolean readonly,
            boolean dynamic,
            int min,
            int max,
            @androidx.annotation.NonNull ArrayList<DomainEntryOption> values,
            @androidx.annotation.NonNull String placeholder,
            @androidx.annotation.NonNull EnumSet<FormFieldInputModifier> modifiers) {
        this.type = type;
        this.required = required;
        this.readonly = readonly;
        this.dynamic = dynamic;
        this.min = min;
        this.max = max;
        this.values = values;
        this.placeholder = placeholder;
        this.modifiers = modifiers;
    }

    public boolean getDynamic() {
        return dynamic;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public @androidx.annotation.NonNull EnumSet<FormFieldInputModifier> getModifiers() {
        return modifiers;
    }

    public @androidx.annotation.NonNull String getPlaceholder() {
        return placeholder;
    }

    public boolean getReadonly() {
        return readonly;
    }

    public boolean getRequired() {
        return required;
    }

    public @androidx.annotation.NonNull FormFieldInputType getType() {
        return type;
    }

    public @androidx.annotation.NonNull ArrayList<DomainEntryOption> getValues() {
        return values;
    }

    @Override
    public @androidx.annotation.NonNull String toString() {
        // Lists all nine fields in declaration order. values and modifiers print through their
        // collection toString, for example [WITH_SECONDS].
        return "FormFieldInput" + "{" +
                "type=" + type +
                "," + "required=" + required +
                "," + "readonly=" + readonly +
                "," + "dynamic=" + dynamic +
                "," + "min=" + min +
                "," + "max=" + max +
                "," + "values=" + values +
                "," + "placeholder=" + placeholder +
                "," + "modifiers=" + modifiers +
                "}";
    }

}
