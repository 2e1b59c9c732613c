/*
 * Renders one entry of a lazy form list. It takes the field at the given index from items, wraps
 * it in a column, and chooses a renderer by the field's runtime type, then may add a divider. The
 * order of the type checks decides which renderer wins when a field matches more than one type.
 * Display-only BaseFields come first, then MultilineEditor before TextEditor, then NumberField,
 * DateTimeEditor, DateEditor, OptionList, MultiOptionEditor and DurationEditor. Divider placement
 * is measured against countedItems, while the field comes from items.
 */
package app.forms2

import java.text.DateFormat

import app.form2.BaseField
import app.form2.DateEditor
import app.form2.DateTimeEditor
import app.form2.DurationEditor
import app.form2.FormField2
import app.form2.MultiOptionEditor
import app.form2.MultilineEditor
import app.form2.NumberField
import app.form2.OptionList
import app.form2.TextEditor

import n1.w1_2

/**
 * editable reaches the number, date, option and duration renderers but not the text or
 * multi-option ones. primaryFormat goes to both date renderers, while secondaryFormat is used only
 * for DateEditor.
 */
class LazyItemContent(
    val items: x1.q_2, val countedItems: x1.q_2, val spacing: FormItemSpacing, val editable: Boolean,
    val primaryFormat: DateFormat?, val secondaryFormat: DateFormat?, val onOptionSelected: Function1<Any?, Any?>?,
    val onOptionsChanged: fo.n_2, val onValuesChanged: Function1<Any?, Any?>,
    val listState: k0.b0_2
) : fo.o_2 {
    override fun a(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val itemScope = o1 as k0.d_2
        val index = (o2 as Number).toInt()
        val composerBase = o3 as n1.p_2
        val changed = (o4 as Number).toInt()
        var dirty: Int
        // itemScope fills bits 1–2 (4 when g(itemScope) is true, else 2) and index fills bits 4–5
        // (32 when e(index) is true, else 16). Each is computed only if the caller left those bits
        // zero.
        if ((changed and 6) == 0) {
            dirty = (if ((composerBase as n1.u_2).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composerBase as n1.u_2).e(index)) 32 else 16
        }
        // The mask 0x93 is 128+16+2+1, and skipping is only possible when it yields 146. For
        // example, dirty 0x92 gives 146, so shouldExecute is false. 0x94 gives 144, so the body
        // runs.
        val shouldExecute = (dirty and 0x93) != 146
        val forceBit = dirty and 1
        val composer = composerBase as n1.u_2
        if (composer.P(forceBit, shouldExecute)) {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            val field = items.get(index) as FormField2
            composer.Z(1729661572)
            // Every item except the last one gets a divider below it.
            val showDivider: Boolean
            // With 5 counted items, indices 0–3 get a divider and index 4 does not. An empty
            // countedItems gives a limit of -1, so no index qualifies.
            if (index < countedItems.size - 1) {
                showDivider = true
            } else {
                showDivider = false
            }
            val columnPolicy: i0.a0_2 = i0.y_2.a(i0.o_2.c, a2.d_2.m, composer, 0)
            val keyHash = n1.b0_2.u(composer)
            val compositeKey = (keyHash ushr 32 xor keyHash).toInt()
            val localMap: w1_2 = composer.m()
            val modifierCompanion = a2.p_2.a
            val materialized: a2.s_2 = a2.a_2.c(modifierCompanion, composer)
            val constructor: z2.h0_2 = z2.o_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            n1.b0_2.F(z2.o_2.g, columnPolicy, composer)
            n1.b0_2.F(z2.o_2.f, localMap, composer)
            val setCompositeHash: z2.g_2 = z2.o_2.j
            if (composer.S || composer.M() != compositeKey) {
                x3.i_2.u(compositeKey, composer, compositeKey, setCompositeHash)
            }
            n1.b0_2.F(z2.o_2.d, materialized, composer)
            val displayOnly = field.isDisplayOnly()
            val itemSpacing = spacing
            // A display-only BaseField shows only its content() and skips every editor branch. A
            // display-only field that is not a BaseField still falls through to the editors.
            if (displayOnly && field is BaseField) {
                composer.Z(-2145934654)
                r2.c_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), field.content(), composer, 6)
                composer.r(false)
            } else {
                composer.Z(-2145587516)
                if (field is MultilineEditor) {
                    composer.Z(-2145587888)
                    // true selects the multiline variant. Both text variants receive the spacing
                    // through adjusted(itemSpacing, 0.0f, 0, 7) rather than as is.
                    UiHelpers.textFieldItem(field, true, FormItemSpacing.adjusted(itemSpacing, 0.0f, 0, 7), composer, 48)
                    composer.r(false)
                } else if (field is TextEditor) {
                    composer.Z(-2145231729)
                    UiHelpers.textFieldItem(field, false, FormItemSpacing.adjusted(itemSpacing, 0.0f, 0, 7), composer, 48)
                    composer.r(false)
                } else {
                    val isNumber = field is NumberField
                    val isEditable = editable
                    if (isNumber) {
                        composer.Z(-2144880158)
                        UiHelpers.numberFieldItem(
                            field as NumberField,
                            isEditable,
                            FormItemSpacing.adjusted(itemSpacing, 0.0f, 0, 7),
                            composer,
                            0
                        )
                        composer.r(false)
                    } else if (field is DateTimeEditor) {
                        composer.Z(-1593198658)
                        val currentSpacing = spacing
                        UiHelpers.dateTimeFieldItem(field, primaryFormat, editable, currentSpacing, composer, 0)
                        composer.r(false)
                    } else if (field is DateEditor) {
                        composer.Z(-1593185857)
                        val currentSpacing = spacing
                        UiHelpers.dateFieldItem(field, primaryFormat, secondaryFormat, editable, currentSpacing, composer, 0)
                        composer.r(false)
                    } else if (field is OptionList) {
                        composer.Z(-2143692052)
                        // The option-selected callback is withheld when the field has no options,
                        // so an empty list is rendered without a selection handler.
                        val callback = if (!field.options().isEmpty()) onOptionSelected else null
                        val optionsCallback = onOptionsChanged
                        UiHelpers.optionListItem(field, callback, editable, spacing, optionsCallback, composer, 0)
                        composer.r(false)
                    } else if (field is MultiOptionEditor) {
                        composer.Z(-2143204205)
                        // MultiOptionEditor receives showDivider itself and is left out of the
                        // shared divider below, so its separator is up to multiOptionItem.
                        UiHelpers.multiOptionItem(
                            field,
                            null,
                            spacing,
                            false,
                            onValuesChanged,
                            listState,
                            showDivider,
                            composer,
                            0,
                            8
                        )
                        composer.r(false)
                    } else {
                        // An unrecognised field type opens an empty group with key 2142447715 and
                        // renders nothing.
                        if (field is DurationEditor) {
                            composer.Z(-1593139091)
                            UiHelpers.durationFieldItem(field, isEditable, itemSpacing, composer, 0)
                        } else {
                            composer.Z(2142447715)
                        }
                        composer.r(false)
                    }
                }
                // Closes the outer editor group opened with key -2145587516, after whichever inner
                // group was closed.
                composer.r(false)
            }
            // itemSpacing.start is passed as the first of the four offsets on the divider's
            // modifier.
            if (showDivider && field !is MultiOptionEditor) {
                composer.Z(-2142299408)
                c4.a_2.c(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, itemSpacing.start, 0.0f, 0.0f, 0.0f, 14),
                        1.0f
                    ),
                    0L, 0.0f, 0.0f, composer, 0, 14
                )
            } else {
                composer.Z(2142447715)
            }
            composer.r(false)
            if (x3.i_2.y(composer, true, false)) {
                n1.v_2.h()
            }
        } else {
            composer.S()
        }
        return qn.n0_2.a
    }
}
