/*
 * Builds a lookup array indexed by AttributeType ordinal that gives each of seven constants a
 * fixed label from 1 to 7. A switch over attribute types can then branch on these small labels.
 * Slots for any other constant stay 0.
 */
package app.attribute;

import com.obleza.norsarix.core.AttributeType;

/**
 * Switch table that maps {@link AttributeType} ordinals to case labels.
 */
public abstract class AttributeTypeMap {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$AttributeType;

    static {
        // The array is sized by values().length so every ordinal has a slot, and unassigned slots
        // default to 0; if DATE has ordinal 0, for example, ordinals[0] becomes 1.
        int[] ordinals = new int[AttributeType.values().length];
        // Each assignment has its own try, so a constant that is missing at run time only leaves
        // its own slot at 0 and the remaining labels are still filled.
        try {
            ordinals[AttributeType.DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AttributeType.TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AttributeType.DATE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AttributeType.STRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AttributeType.LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AttributeType.DURATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AttributeType.FORMATTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot has been tried.
        $SwitchMap$com$obleza$norsarix$core$AttributeType = ordinals;
    }
}
