package accountconfirm;

import android.content.Context;

/**
 * Wraps a Context, which stays reachable as long as this holder does.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
