package app.location;

import com.obleza.norsarix.core.LocationRuleAction;

/**
 * Array indices are enum ordinals. Cases start at 1, so a 0 entry marks an ordinal with no case.
 */
public abstract class LocationRuleActionMapping {
    // Maps each LocationRuleAction ordinal to its switch case index.
    public static final int[] $SwitchMap$com$obleza$norsarix$core$LocationRuleAction;

    static {
        int[] ordinals = new int[LocationRuleAction.values().length];
        // Each lookup is guarded so a constant missing at runtime leaves its slot 0 and class
        // loading does not fail.
        try {
            ordinals[LocationRuleAction.NOTIFY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LocationRuleAction.TRACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LocationRuleAction.NOTHING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$LocationRuleAction = ordinals;
    }
}
