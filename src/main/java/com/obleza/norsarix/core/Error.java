/*
 * Record of an error report: a title, a message, a list of detail lines, extra info text and a
 * fatal flag, exposed through getters and a toString.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

public class Error {
    final String title;
    final String message;
    /**
     * The caller's list is stored and returned by reference, not copied. Changing it after
     * construction, or through getDetails, changes what this Error reports.
     */
    final ArrayList<String> details;
    final String moreInfo;
    final boolean fatal;

    public Error(
            @androidx.annotation.NonNull String title,
            @androidx.annotation.NonNull String message,
            @androidx.annotation.NonNull ArrayList<String> details,
            @androidx.annotation.NonNull String moreInfo,
            boolean fatal) {
        this.title = title;
        this.message = message;
        this.details = details;
        this.moreInfo = moreInfo;
        this.fatal = fatal;
    }

    public @androidx.annotation.NonNull ArrayList<String> getDetails() {
        return details;
    }

    public boolean getFatal() {
        return fatal;
    }

    public @androidx.annotation.NonNull String getMessage() {
        return message;
    }

    public @androidx.annotation.NonNull String getMoreInfo() {
        return moreInfo;
    }

    public @androidx.annotation.NonNull String getTitle() {
        return title;
    }

    @Override
    public @androidx.annotation.NonNull String toString() {
        // details prints through ArrayList.toString, for example [a, b] for two lines.
        return "Error" + "{" +
                "title=" + title +
                "," + "message=" + message +
                "," + "details=" + details +
                "," + "moreInfo=" + moreInfo +
                "," + "fatal=" + fatal +
                "}";
    }

}
