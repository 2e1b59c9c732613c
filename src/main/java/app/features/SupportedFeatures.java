package app.features;

import java.util.List;

/**
 * Equality, hash and text all come only from the wrapped list.
 */
public final class SupportedFeatures {
    public final Object features;

    public SupportedFeatures(List<? extends Object> supportedFeatures) {
        this.features = supportedFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportedFeatures)) {
            return false;
        }
        SupportedFeatures that = (SupportedFeatures) other;
        // A null list makes equals and hashCode throw NullPointerException.
        return this.features.equals(that.features);
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(supportedFeatures=" + this.features + ")";
    }
}
