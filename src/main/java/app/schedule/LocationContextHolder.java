/*
 * Holds one Android Context in a final field, set once at construction.
 */
package app.schedule;

import android.content.Context;

public final class LocationContextHolder {
    public final Context context;

    public LocationContextHolder(Context context) {
        this.context = context;
    }
}
