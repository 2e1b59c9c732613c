/*
 * Declares nine shared PrefKey constants for dashboard widget data. Each is built once at class
 * load from its string name through one of three factory calls.
 */
package app.dashboard3;

import preferences.PrefKey;

public abstract class DashboardPreferenceKeys {

    /**
     * The string is the key's name. Renaming it yields a different key from the one used before.
     */
    public static final PrefKey lastUpdatedKey = com.bumptech.glide.e_2.I("lastUpdated");
    public static final PrefKey todayKey = com.bumptech.glide.e_2.I("today");
    public static final PrefKey weekKey = com.bumptech.glide.e_2.I("week");
    public static final PrefKey spentKey = com.bumptech.glide.e_2.d0("spent");
    public static final PrefKey earnedKey = com.bumptech.glide.e_2.d0("earned");
    /**
     * These three keys come from a different factory call than the time and amount keys above.
     */
    public static final PrefKey loadingKey = com.bumptech.glide.e_2.i("loading");
    public static final PrefKey startedRefreshKey = com.bumptech.glide.e_2.I("startedRefresh");
    public static final PrefKey hasSyncErrorKey = com.bumptech.glide.e_2.i("hasSyncError");
    public static final PrefKey isLoggedInKey = com.bumptech.glide.e_2.i("isLoggedIn");
}
