/*
 * Captures all nineteen arguments of MultiSelectInputKt.MultiSelectInput plus its two flag words,
 * and replays that call when invoked. invoke casts its first argument to Composer and ignores the
 * second. It then refreshes both flag words through ComposerUtils.updateChangedFlags, forwards
 * everything in the original order, and returns Unit.
 */
package app.forms2;

import app.collections.IdSet;
import app.composable.ComposableLambda;
import kotlin.Unit;
import app.dashboard.ModifierParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.input.InputActions;
import app.input.InputOptions;
import app.layout.PaddingValuesBase;
import app.material.TextFieldColors;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier3;
import app.text.InputValue;
import app.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MultiSelectInputLambda implements Function2 {
    public final Modifier3 $modifier;
    public final InputValue $value;
    public final Function1 $onValueChange;
    /**
     * $options and $selectedOptions are both IdSet values and sit next to each other in the
     * argument list. Swapping them at construction would still compile but would pass the wrong
     * set to MultiSelectInput.
     */
    public final IdSet $options;
    public final IdSet $selectedOptions;
    public final ComposableLambda $availableItemContent;
    public final Function4 $selectedItemContent;
    public final Function3 $leadingItemContent;
    /**
     * $onSelect and $onRemove share the Function1 type, so their positions in the constructor and
     * in the forwarded call must match.
     */
    public final Function1 $onSelect;
    public final Function1 $onRemove;
    public final ModifierParams $modifierParams;
    /**
     * $textFieldModifier is a Modifier3 separate from $modifier and goes into its own parameter
     * slot after $modifierParams.
     */
    public final Modifier3 $textFieldModifier;
    public final DpSize $size;
    public final InputOptions $inputOptions;
    public final String $label;
    public final PaddingValuesBase $contentPadding;
    public final boolean $enabled;
    public final TextFieldColors $textFieldColors;
    public final InputActions $inputActions;
    /**
     * First flag word. invoke ORs 1 into it before updateChangedFlags, so 4 becomes 5, for
     * example.
     */
    public final int $$changed;
    /**
     * Second flag word, refreshed by updateChangedFlags without any bit forced on.
     */
    public final int $$changed1;

    public MultiSelectInputLambda(Modifier3 modifier, InputValue value, Function1 onValueChange, IdSet options, IdSet selectedOptions, ComposableLambda availableItemContent, Function4 selectedItemContent, Function3 leadingItemContent, Function1 onSelect, Function1 onRemove, ModifierParams modifierParams, Modifier3 textFieldModifier, DpSize size, InputOptions inputOptions, String label, PaddingValuesBase contentPadding, boolean enabled, TextFieldColors textFieldColors, InputActions inputActions, int changed, int changed1) {
        this.$modifier = modifier;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$options = options;
        this.$selectedOptions = selectedOptions;
        this.$availableItemContent = availableItemContent;
        this.$selectedItemContent = selectedItemContent;
        this.$leadingItemContent = leadingItemContent;
        this.$onSelect = onSelect;
        this.$onRemove = onRemove;
        this.$modifierParams = modifierParams;
        this.$textFieldModifier = textFieldModifier;
        this.$size = size;
        this.$inputOptions = inputOptions;
        this.$label = label;
        this.$contentPadding = contentPadding;
        this.$enabled = enabled;
        this.$textFieldColors = textFieldColors;
        this.$inputActions = inputActions;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        int changed1 = ComposerUtils.updateChangedFlags(this.$$changed1);
        // The call spans two flag words, so the Composer, changed and changed1 are the final three
        // arguments, and there is no defaults mask in this call.
        MultiSelectInputKt.MultiSelectInput(this.$modifier, this.$value, this.$onValueChange, this.$options, this.$selectedOptions, this.$availableItemContent, this.$selectedItemContent, this.$leadingItemContent, this.$onSelect, this.$onRemove, this.$modifierParams, this.$textFieldModifier, this.$size, this.$inputOptions, this.$label, this.$contentPadding, this.$enabled, this.$textFieldColors, this.$inputActions, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
