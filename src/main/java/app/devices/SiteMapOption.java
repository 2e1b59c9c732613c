/*
 * Wraps the click callback of the Site Map entry as a value: equality compares only onClick, and
 * the text form names the entry.
 */
package app.devices;

import app.ui.lambdas.ReceiverActionLambda;

public final class SiteMapOption {
    public final ReceiverActionLambda onClick;

    public SiteMapOption(ReceiverActionLambda onClick) {
        this.onClick = onClick;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SiteMapOption) && this.onClick.equals(((SiteMapOption) obj).onClick));
    }

    public final int hashCode() {
        // Because equals looks only at onClick, equal options always get equal hashes.
        return this.onClick.hashCode() + 1411325789;
    }

    public final String toString() {
        return "Option(name=Site Map, onClick=" + this.onClick + ")";
    }
}
