/*
 * Built once during class initialization; a switch looks up a constant's ordinal in the array and
 * branches on the number stored there.
 */
package app.form2;

import com.obleza.norsarix.core.FormFieldInputType;

// Switch table from FormFieldInputType ordinals to case indices.
public abstract class FormFieldInputTypeMapping {
    /**
     * The nine listed constants map to 1 through 9. Any other constant keeps 0 in its slot, which
     * matches no case label.
     */
    public static final int[] $SwitchMap$com$obleza$norsarix$core$FormFieldInputType;

    static {
        // The size comes from values(), so every ordinal of the enum loaded at run time is a valid
        // index.
        int[] ordinals = new int[FormFieldInputType.values().length];
        // Each store has its own try, so a constant missing from the run-time enum leaves its slot
        // at 0 and does not fail class initialization. For example, TEXT maps to 2 whatever its
        // ordinal is.
        try {
            ordinals[FormFieldInputType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.MULTILINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.OPTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.DATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.DATE_TIME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldInputType.DURATION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$FormFieldInputType = ordinals;
    }
}
