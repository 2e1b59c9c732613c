/*
 * Single callback that receives a Compose Composer and an int changed argument.
 */
package app.core;

import androidx.compose.runtime.Composer;

public interface Listener {
    void onEvent(Composer composer, int changed);
}
