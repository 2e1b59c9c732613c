/*
 * Value holder for the missing Wi-Fi scan prompt. Only onClick takes part in equality and hashing,
 * while isMissing appears only as a fixed true in the printed text.
 */
package app.timer;

import app.compose.ClosureAdapter;

public final class MissingWifiScanState {
    public final ClosureAdapter onClick;

    public MissingWifiScanState(ClosureAdapter onClick) {
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissingWifiScanState)) {
            return false;
        }
        MissingWifiScanState state = (MissingWifiScanState) o;
        // onClick must not be null, since both equals and hashCode call straight into it.
        return this.onClick.equals(state.onClick);
    }

    @Override
    public final int hashCode() {
        // 38161 is the hash part of isMissing=true (1231 * 31)
        return this.onClick.hashCode() + 38161;
    }

    @Override
    public final String toString() {
        return "MissingWifiScanState(isMissing=true, onClick=" + this.onClick + ")";
    }
}
