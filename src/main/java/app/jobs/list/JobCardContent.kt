/*
 * Draws a job card body inside a constraint layout: an icon or selection checkbox, a column
 * holding the title and subtitle, and a footer line with the details. invoke gets the composer and
 * a changed mask and returns early only when the mask allows skipping and skippingComposer.B()
 * agrees. Three references from constraintScope anchor the icon, the column and the footer, each
 * paired with a constraint lambda kept through composer.M and composer.k0. The text colors switch
 * between textSelected and textDefault depending on isSelected. If constraintScope.b changes
 * during the pass, onRetry is handed to b0_2.k.
 */
package app.jobs.list

import com.obleza.Norsarix.R

import components.CardTexts

import h2.l0_2

import i0.a0_2

import mo.i0_2

import n1.b0_2
import n1.f1_2
import n1.i2_2
import n1.w1_2

import app.coroutines.util.n0_2

import selection.SelectionControls

import theme.AppColors
import theme.AppTheme
import app.theme.Dimens
import theme.ThemeLocals

import z2.h0_2

/**
 * contentState is set to Unit on each pass. constraintScope supplies the references and the value
 * compared at the end. onEdit and onSelect are wrapped per item for the checkbox.
 */
class JobCardContent(
    val contentState: f1_2,
    val constraintScope: c4.k_2,
    val onRetry: fo.a_2,
    val jobItem: JobCardModel,
    val onEdit: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
) : kotlin.jvm.internal.s_2(2), fo.m {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Only the low two bits of the mask count; skipping is tried only when they equal 2.
        val changed = (changedArg as Number).toInt() and 3
        val unit = n0_2.a
        if (changed == 2) {
            val skippingComposer = composerArg as n1.u_2
            if (skippingComposer.B()) {
                skippingComposer.S()
                return unit
            }
        }
        if (n1.v_2.f()) {
            n1.v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }

        contentState.value = unit
        // Read before constraintScope.f() runs, so the check at the end sees any change made
        // during this pass.
        val helpersHash = constraintScope.b
        constraintScope.f()
        val composer = composerArg as n1.u_2
        composer.Z(818310087)
        val constraintLayoutScope = constraintScope.e().d as c4.k_2
        // labelRef anchors the icon or checkbox, bodyRef the text column and customerRef the
        // footer.
        val labelRef = constraintLayoutScope.d()
        val bodyRef = constraintLayoutScope.d()
        val customerRef = constraintLayoutScope.d()

        val iconSize = Dimens.iconSize
        val modifierCompanion = a2.p_2.a
        val sizedModifier = androidx.compose.foundation.layout.c_2.n(modifierCompanion, iconSize)
        // IconConstraints.INSTANCE has no inputs, so it is stored only while the slot still holds
        // the empty marker and is never replaced.
        var iconConstraints = composer.M()
        val empty: i2_2 = n1.o_2.d
        if (iconConstraints == empty) {
            iconConstraints = IconConstraints.INSTANCE
            composer.k0(iconConstraints)
        }
        val iconModifier = c4.k_2.b(sizedModifier, labelRef, iconConstraints as (Any?) -> Unit)

        val item = jobItem
        val isSelected = item.isSelected
        val isSelectionMode = item.isSelectionMode
        // The plain icon shows when the card is not selected and either selection mode is off or
        // the item cannot be selected; for example, isSelected false, isSelectionMode true and
        // isSelectable false still gives the briefcase.
        if (!isSelected && (!isSelectionMode || !item.isSelectable)) {
            composer.Z(819028449)
            val iconBackground = androidx.compose.foundation.a_2.b(
                i0_2.u(iconModifier, q0.f_2.a),
                item.iconBackgroundColor,
                l0_2.a
            )
            c4.a_2.e(
                com.bumptech.glide.e_2.N(R.drawable.ic_briefcase_16, composer, 0),
                "briefcase",
                iconBackground,
                null,
                x2.i_2.c,
                0.0f,
                null,
                composer,
                24624,
                104
            )
            composer.r(false)
        } else {
            // Checkbox path: checked mirrors isSelected, and each action is rebuilt only when its
            // callback or the item reports a change through composer.g or composer.i, or when the
            // slot is empty.
            composer.Z(818688503)
            val checked = item.isSelected
            val editCallback = onEdit
            val editChanged = composer.g(editCallback) or composer.i(item)
            var editAction = composer.M()
            if (editChanged || editAction == empty) {
                editAction = EditItemAction(0, editCallback, item)
                composer.k0(editAction)
            }
            val selectCallback = onSelect
            val selectChanged = composer.g(selectCallback) or composer.i(item)
            var selectAction = composer.M()
            if (selectChanged || selectAction == empty) {
                selectAction = SelectItemAction(0, selectCallback, item)
                composer.k0(selectAction)
            }
            SelectionControls.selectionCheckbox(
                iconModifier,
                checked,
                true,
                editAction as fo.a_2,
                selectAction as fo.a_2,
                composer,
                384
            )
            composer.r(false)
        }

        // BodyConstraints takes labelRef, so it is rebuilt whenever labelRef changes.
        val labelRefChanged = composer.g(labelRef)
        var bodyConstraints = composer.M()
        if (labelRefChanged || bodyConstraints == empty) {
            bodyConstraints = BodyConstraints(labelRef, 0)
            composer.k0(bodyConstraints)
        }
        val bodyModifier = c4.k_2.b(modifierCompanion, bodyRef, bodyConstraints as (Any?) -> Unit)

        // Column node emitted by hand: measure policy, locals, modifier and key hash
        val measurePolicy: a0_2 = i0.y_2.a(i0.o_2.c, a2.d_2.m, composer, 0)
        val keyHash = b0_2.u(composer)
        // Folds the 64-bit key hash into an Int by XOR of its high and low halves; for example,
        // 0x0000000100000002 becomes 3.
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap: w1_2 = composer.m()
        val materializedModifier = a2.a_2.c(bodyModifier, composer)
        val nodeFactory: h0_2 = z2.o_2.b
        composer.d0()
        // composer.S selects composer.l(nodeFactory) instead of composer.n0().
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.n0()
        }
        b0_2.F(z2.o_2.g, measurePolicy, composer)
        b0_2.F(z2.o_2.f, localMap, composer)
        val setCompositeKeyHash: z2.g_2 = z2.o_2.j
        // The key hash is written when composer.S is true or the stored value differs from it.
        if (composer.S || composer.M() != compositeKeyHash) {
            x3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b0_2.F(z2.o_2.d, materializedModifier, composer)

        val title = item.title
        // The title is enabled in selection mode or when selected; the details follow the same
        // rule.
        val titleEnabled = isSelectionMode || isSelected
        val titleColor: Long
        // Both branches read LocalColors and differ only in the field chosen and the number passed
        // to composer.Z; composer.r(false) follows either one.
        if (isSelected) {
            composer.Z(856673755)
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = composer.k(ThemeLocals.LocalColors) as AppColors
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            titleColor = colors.textSelected
        } else {
            composer.Z(856674907)
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = composer.k(ThemeLocals.LocalColors) as AppColors
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            titleColor = colors.textDefault
        }
        composer.r(false)
        CardTexts.cardText(
            384,
            16,
            titleColor,
            modifierCompanion,
            title,
            AppTheme.typography(composer).title,
            AppTheme.typography(composer).titleVariant,
            composer,
            titleEnabled
        )

        val subtitle = item.subtitle
        val subtitleColor: Long
        if (isSelected) {
            composer.Z(856688219)
            subtitleColor = AppTheme.colors(composer).textSelected
        } else {
            composer.Z(856689371)
            subtitleColor = AppTheme.colors(composer).textDefault
        }
        composer.r(false)
        // The subtitle always gets false for its enabled flag, whatever the selection state.
        CardTexts.cardText(
            432,
            16,
            subtitleColor,
            modifierCompanion,
            subtitle,
            AppTheme.typography(composer).caption,
            AppTheme.typography(composer).captionVariant,
            composer,
            false
        )
        composer.r(true)

        // FooterConstraints has no inputs, so it is stored only when the slot is empty.
        var footerConstraints = composer.M()
        if (footerConstraints == empty) {
            footerConstraints = FooterConstraints.INSTANCE
            composer.k0(footerConstraints)
        }
        val footerModifier = c4.k_2.b(modifierCompanion, customerRef, footerConstraints as (Any?) -> Unit)
        val details = item.details
        val detailsEnabled = isSelectionMode || isSelected
        val detailsColor: Long
        if (isSelected) {
            composer.Z(580674341)
            detailsColor = AppTheme.colors(composer).textSelected
        } else {
            composer.Z(580675493)
            detailsColor = AppTheme.colors(composer).textDefault
        }
        composer.r(false)
        CardTexts.cardText(
            0,
            16,
            detailsColor,
            footerModifier,
            details,
            AppTheme.typography(composer).caption,
            AppTheme.typography(composer).captionVariant,
            composer,
            detailsEnabled
        )
        composer.r(false)
        // Compares against the value read at the start of the pass.
        if (constraintScope.b != helpersHash) {
            b0_2.k(onRetry, composer)
        }
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        return unit
    }
}
