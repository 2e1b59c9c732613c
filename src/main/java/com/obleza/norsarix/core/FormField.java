/*
 * Describes one form field: its name, its label text, its AttributeType and a FormFieldInput that
 * says how a value is entered. FormEvents methods receive these objects when reporting changed or
 * invalid fields.
 */
package com.obleza.norsarix.core;

/**
 * Single field description.
 */
public class FormField {
    final String name;
    final String label;
    final AttributeType type;
    final FormFieldInput input;

    public FormField(
            @androidx.annotation.NonNull String name,
            @androidx.annotation.NonNull String label,
            @androidx.annotation.NonNull AttributeType type,
            @androidx.annotation.NonNull FormFieldInput input) {
        // Each reference is stored as given. The NonNull annotations do not make the constructor
        // reject null.
        this.name = name;
        this.label = label;
        this.type = type;
        this.input = input;
    }

    public @androidx.annotation.NonNull FormFieldInput getInput() {
        return input;
    }

    public @androidx.annotation.NonNull String getLabel() {
        return label;
    }

    public @androidx.annotation.NonNull String getName() {
        return name;
    }

    public @androidx.annotation.NonNull AttributeType getType() {
        return type;
    }

    @Override
    public @androidx.annotation.NonNull String toString() {
        // The nested input prints through FormFieldInput.toString.
        return "FormField" + "{" +
                "name=" + name +
                "," + "label=" + label +
                "," + "type=" + type +
                "," + "input=" + input +
                "}";
    }

}
