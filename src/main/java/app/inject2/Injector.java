/*
 * Declares a single inject method taking an AndroidApiCompat target.
 */
package app.inject2;

import v7.AndroidApiCompat;

public interface Injector {
    void inject(AndroidApiCompat target);
}
