/*
 * A checked exception that carries a message, an optional extra-info string and a read-only map of
 * string details.
 */
package com.obleza.norsarix.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DetailedException extends Exception {
    private final Map<String, String> details;
    private final String more_info;

    public DetailedException(String detailMessage) {
        this(detailMessage, (Map<String, String>) null);
    }

    public DetailedException(String detailMessage, Map<String, String> details) {
        this(detailMessage, null, details);
    }

    public DetailedException(String detailMessage, String more_info, Map<String, String> details) {
        super(detailMessage);
        // The details are copied into a new map and wrapped read-only, so later changes to the
        // caller's map do not show here. Null or empty input becomes the empty map, so getDetails
        // never returns null.
        this.details = details != null && !details.isEmpty()
                ? Collections.unmodifiableMap(new HashMap<>(details))
                : Collections.emptyMap();
        this.more_info = more_info;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    public String getMoreInfo() {
        return more_info;
    }
}
