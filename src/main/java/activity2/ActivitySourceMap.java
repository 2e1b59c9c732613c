/*
 * Builds a lookup from each ActivitySource constant's ordinal to a fixed case number from 1 to 6,
 * so code that switches on these numbers does not depend on the enum's declaration order.
 */
package activity2;

import com.obleza.norsarix.core.ActivitySource;

public abstract class ActivitySourceMap {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ActivitySource;

    static {
        // The array is sized to the enum as loaded at run time; a listed constant missing at run
        // time raises NoSuchFieldError, which is caught, so its slot stays 0, as do slots of
        // constants not listed.
        int[] map = new int[ActivitySource.values().length];
        try {
            map[ActivitySource.NO_ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActivitySource.DESKTOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActivitySource.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActivitySource.MANUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActivitySource.BROWSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActivitySource.IDLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$ActivitySource = map;
    }
}
