/*
 * Emits the body of a single-option chooser dialog by driving a Compose-style composer directly: a
 * column with a title, a weighted option list and a button row with dismiss and confirm actions.
 * Each layout node is opened, given its measure policy, locals, composite hash and modifier, and
 * then closed, in that order. Lambdas handed to the list and the buttons are cached in composer
 * slots and rebuilt only when the values they capture change. When the composer reports that no
 * work is needed, the whole body is skipped.
 */
package app.ui2

import app.ui.ComponentsKt
import app.ui.SelectionAction
import androidx.compose.foundation.layout.LayoutWeightElement
import app.storage.dao.OptionListContent
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.ThemeLocals
import app.theme.TypographySystem

/**
 * Dialog body of the single option chooser: a title, the list of options and a row
 * with the dismiss and confirm buttons.
 */
class SingleOptionChooserContent(
    val title: String,
    val options: ArrayList<*>,
    val selectedState: n1.f1_2<*>,
    val onDismiss: fo.a_2,
    val onSelect: Function1<*, *>,
    val dismissText: String,
    val confirmText: String,
) : fo.m {

    /**
     * changedArg carries bit flags describing which parameters changed; when its two low bits
     * equal 2, parametersChanged is false and the composer may choose the skip branch at the end.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n1.p_2
        val changed = changedArg as Int
        val empty = n1.o_2.d
        val parametersChanged = (changed and 3) != 2
        val flags = changed and 1
        val impl = composer as n1.u_2
        if (impl.P(flags, parametersChanged)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.shared.utils.AlertDialog.Companion.SingleOptionChooserDialog.<anonymous>.<anonymous> (AlertDialog.kt:400)")
            }
            // Column node
            val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, impl, 0)
            val columnKeyHash = n1.b0_2.u(impl)
            // Folds the 64-bit key into an Int by XOR-ing its high and low halves; for example
            // 0x1_0000_0002 gives 0x1_0000_0003, which becomes 3.
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocals = impl.m()
            val modifier = a2.p_2.a
            val columnModifier = a2.a_2.c(modifier, impl)
            val constructor = z2.o_2.b
            // Either creates a new node with the shared constructor while inserting (impl.S) or
            // reuses the existing one.
            impl.d0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.n0()
            }
            val setMeasurePolicy = z2.o_2.g
            n1.b0_2.F(setMeasurePolicy, columnPolicy, impl)
            val setLocals = z2.o_2.f
            n1.b0_2.F(setLocals, columnLocals, impl)
            val setCompositeHash = z2.o_2.j
            // The composite hash is written only on insert or when the stored value differs, which
            // avoids redundant updates on recomposition.
            if (impl.S || impl.M() != columnHash) {
                x3.i_2.u(columnHash, impl, columnHash, setCompositeHash)
            }
            val setModifier = z2.o_2.d
            n1.b0_2.F(setModifier, columnModifier, impl)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = impl.k(ThemeLocals.LocalColors) as ColorPalette
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val titleColor = colors.primary
            val padding = Dimens.padding
            val titleModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = impl.k(ThemeLocals.LocalTypography) as TypographySystem
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val titleStyle = typography.headline
            ComponentsKt.SingleLineText(title, titleModifier, titleColor, 0L, null, 0L, 0, false, null, titleStyle, impl, 0, 1016)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The list takes a weight of 1 with fill false, so it shares the column's leftover
            // height between the title and the button row.
            val weightElement = LayoutWeightElement(1.0f, false)
            val optionList = options
            val optionsChanged = impl.i(optionList)
            val selected: n1.e3_2<*> = selectedState
            val listChanged = optionsChanged or impl.g(selected)
            var listContent = impl.M()
            // Reuses the content lambda held in the current slot unless the options or the
            // selected state changed, or the slot still holds the empty marker; in either of those
            // cases it builds a new one and stores it with k0.
            if (listChanged || listContent === empty) {
                listContent = OptionListContent(1, optionList, selected)
                impl.k0(listContent)
            }
            com.bumptech.glide.f_2.b(weightElement, null, null, false, null, null, null, false, null, listContent as Function1<*, *>, impl, 0, 510)
            // Button row node
            val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                padding, Dimens.paddingSmall)
            // The row repeats the column's node sequence, reusing the same constructor and setter
            // references with its own policy, locals, hash and modifier.
            val rowPolicy = i0.t1_2.a(i0.o_2.b, a2.d_2.j, impl, 6)
            val rowKeyHash = n1.b0_2.u(impl)
            val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocals = impl.m()
            val materializedRow = a2.a_2.c(rowModifier, impl)
            impl.d0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.n0()
            }
            n1.b0_2.F(setMeasurePolicy, rowPolicy, impl)
            n1.b0_2.F(setLocals, rowLocals, impl)
            if (impl.S || impl.M() != rowHash) {
                x3.i_2.u(rowHash, impl, rowHash, setCompositeHash)
            }
            n1.b0_2.F(setModifier, materializedRow, impl)
            val dismiss = onDismiss
            val dismissChanged = impl.g(dismiss)
            var dismissAction = impl.M()
            // Rebuilt only when onDismiss changes, so the button keeps the same action instance
            // across recompositions.
            if (dismissChanged || dismissAction === empty) {
                dismissAction = DismissAction(0, dismiss)
                impl.k0(dismissAction)
            }
            ComponentsKt.TextActionButton(null, false, dismissAction as fo.a_2, v1.d_2.e(-1677235513, DismissLabel(dismissText, 0), impl), impl, 3072, 3)
            // Adds an 8-unit spacer between the dismiss and confirm buttons.
            i0.e_2.d(androidx.compose.foundation.layout.c_2.r(modifier, 8f), impl)
            // True when the selected state's value, read as a nullable Int, is non-null; this flag
            // is passed to ActionButton alongside the selection action.
            val hasSelection = (selected.value as Int?) != null
            val select = onSelect
            val selectChanged = impl.g(select) or impl.g(selected)
            var selectAction = impl.M()
            // The confirm action captures both onSelect and the selected state, so a change to
            // either one produces a new action.
            if (selectChanged || selectAction === empty) {
                selectAction = SelectionAction(2, select, selected)
                impl.k0(selectAction)
            }
            ComponentsKt.ActionButton(null, null, hasSelection, null, selectAction as fo.a_2, v1.d_2.e(-905132878, ConfirmLabel(confirmText, 0), impl), impl, 199680, 3)
            // Closes the row and then the column nodes before the trace section ends.
            if (x3.i_2.y(impl, true, true)) {
                n1.v_2.h()
            }
        } else {
            // Skip branch: nothing is emitted and the composer keeps its previous content for this
            // group.
            impl.S()
        }
        return Unit
    }
}
