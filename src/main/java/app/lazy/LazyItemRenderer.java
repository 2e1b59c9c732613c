/*
 * Item contract: render draws with a composer and a change mask, and isPinned reports a flag.
 */
package app.lazy;

import androidx.compose.runtime.Composer;

public interface LazyItemRenderer {
    void render(Composer composer, int changed);

    boolean isPinned();
}
