/*
 * Immutable value holding one endpoint's display name, two prompt texts, numeric id, and the flags
 * needsPr and needsHost that say whether those values must be supplied. It offers only getters and
 * a toString.
 */
package com.obleza.norsarix.core;

/**
 * Information about an endpoint.
 */
public class Endpoint {
    final String name;
    final String prompt;
    final String promptInfo;
    final int id;
    final boolean needsPr;
    final boolean needsHost;

    /**
     * Stores each argument as given. The NonNull annotations are checked by tools only, so a null
     * string passes through and toString prints it as null.
     */
    public Endpoint(
            @androidx.annotation.NonNull String name,
            @androidx.annotation.NonNull String prompt,
            @androidx.annotation.NonNull String promptInfo,
            int id,
            boolean needsPr,
            boolean needsHost) {
        this.name = name;
        this.prompt = prompt;
        this.promptInfo = promptInfo;
        this.id = id;
        this.needsPr = needsPr;
        this.needsHost = needsHost;
    }

    public int getId() {
        return id;
    }

    public @androidx.annotation.NonNull String getName() {
        return name;
    }

    /**
     * Whether host component should be provided.
     */
    public boolean getNeedsHost() {
        return needsHost;
    }

    public boolean getNeedsPr() {
        return needsPr;
    }

    /**
     * Short description to prompt user to provide a value.
     */
    public @androidx.annotation.NonNull String getPrompt() {
        return prompt;
    }

    public @androidx.annotation.NonNull String getPromptInfo() {
        return promptInfo;
    }

    @Override
    public @androidx.annotation.NonNull String toString() {
        // Joins all six fields in declaration order into Endpoint{name=...,...,needsHost=...},
        // inserting string values without quotes or escaping.
        return "Endpoint" + "{" +
                "name=" + name +
                "," + "prompt=" + prompt +
                "," + "promptInfo=" + promptInfo +
                "," + "id=" + id +
                "," + "needsPr=" + needsPr +
                "," + "needsHost=" + needsHost +
                "}";
    }

}
