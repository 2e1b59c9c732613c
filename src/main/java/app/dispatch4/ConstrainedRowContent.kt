/*
 * Emits one list row as constraint-layout content: a clickable, clipped and padded row with an
 * optional status toggle and a single-line title, plus an action icon constrained against the row.
 * Each callback is wrapped with the item into an action object. That object is rebuilt only when
 * the value read by M is the empty marker or when g or i report a change, and it is then passed to
 * k0. The item's archived and favorite flags decide whether the toggle appears, the title color
 * and the title's start padding.
 */
package app.dispatch4

import `as`.ItemActionInvoker
import app.ui.SelectableSingleLineText
import androidx.compose.foundation.layout.VerticalAlignElement
import app.compose.lambda.ListAction
import app.dispatch3.StatusToggle
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.ThemeLocals
import kotlin.jvm.internal.Lambda

class ConstrainedRowContent(
    val visibleState: n1.f1_2,
    val scope: c4.k_2,
    val onRecomposed: () -> Unit,
    val layoutState: g0.k_2,
    val interactionSource: androidx.compose.material.f_2,
    val onToggle: (RowItem) -> Unit,
    val item: RowItem,
    val background: Long,
    val onPrimary: (RowItem) -> Unit,
    val onSecondary: (RowItem) -> Unit,
    val onEdit: (RowItem) -> Unit
) : Lambda<Unit>(2), Function2<n1.p_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n1.p_2, changed: Int) {
        // B is consulted only when the low two bits of changed equal 2. For example, 6 and 3 gives
        // 2, and if B returns true, S runs and the body is skipped. Values like 1 or 3 always run
        // the whole body.
        if (changed and 3 == 2) {
            val skippingComposer = composer as n1.u_2
            if (skippingComposer.B()) {
                skippingComposer.S()
                return
            }
        }
        if (n1.v_2.f()) {
            n1.v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        visibleState.setValue(Unit)
        // Read before scope.f() and the content below run, so that the comparison at the end sees
        // any change they make to scope.b.
        val helpersHashCode = scope.b
        scope.f()
        val composerImpl = composer as n1.u_2
        composerImpl.Z(1804244798)
        val refs = scope.e().d as c4.k_2
        // Two successive d() calls give two references. The first places the row and is also the
        // target of the icon's constraint, and the second places the icon.
        val rowRef = refs.d()
        val iconRef = refs.d()
        var edgesConstraint = composerImpl.M()
        val empty = n1.o_2.d
        // ConstrainEdges takes no inputs, so it is stored only when the slot read gives the empty
        // marker.
        if (edgesConstraint === empty) {
            edgesConstraint = ConstrainEdges
            composerImpl.k0(edgesConstraint)
        }
        val modifierCompanion = a2.p_2.a
        val rowModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(
                    c4.k_2.b(modifierCompanion, rowRef, edgesConstraint as (c4.e_2) -> Unit), 1.0f
                ), 36
            ), 0f, 0f, Dimens.rowEndPadding, 0f, 11
        )
        q0.f_2.a
        val clippedModifier = mo.i0_2.u(
            rowModifier,
            q0.e_2(q0.b_2.a(50), q0.b_2.a(50), q0.b_2.a(50), q0.b_2.a(50))
        )
        val toggle = onToggle
        val toggleChanged = composerImpl.g(toggle)
        val entry: RowItemBase = item
        // Uses or rather than ||, so i(entry) is called on every run, even when g already reported
        // a change.
        val toggleOrItemChanged = toggleChanged or composerImpl.i(entry)
        var toggleAction = composerImpl.M()
        if (toggleOrItemChanged || toggleAction === empty) {
            // CompositeAction kind 0 calls onToggle with the item and returns Unit.
            toggleAction = CompositeAction(0, toggle, entry)
            composerImpl.k0(toggleAction)
        }
        val clickableModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.a_2.c(
                clippedModifier, layoutState, interactionSource, false, null, null,
                toggleAction as () -> Unit, 28
            ), background, h2.l0_2.a
        )
        val spacing = 2f
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(clickableModifier, spacing, spacing, 0f, spacing, 4)
        val arrangement = i0.o_2.a
        val centerVertically = a2.d_2.k
        val rowMeasurePolicy = i0.t1_2.a(arrangement, centerVertically, composerImpl, 48)
        val keyHash = n1.b0_2.u(composerImpl)
        // Folds the 64-bit hash into an Int by XOR-ing its high half into its low half. For
        // example, a value whose high half is 1 and low half is 2 gives 3.
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materializedModifier = a2.a_2.c(paddedModifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, rowMeasurePolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        // The hash is written only when S is true or the stored value differs from it.
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, materializedModifier, composerImpl)
        val archived = entry.isArchived
        val favorite = entry.isFavorite
        // With neither flag set, an empty group is opened and closed and no toggle is emitted.
        if (!archived && !favorite) {
            composerImpl.Z(942333094)
            composerImpl.r(false)
        } else {
            composerImpl.Z(955929229)
            val controlModifier = androidx.compose.foundation.layout.c_2.n(modifierCompanion, Dimens.iconSize)
            val checked = entry.isArchived
            // Archived items are always enabled. Favorite items that are not archived follow
            // isEnabled.
            val enabled = checked || entry.isEnabled
            val secondary = onSecondary
            val secondaryChanged = composerImpl.g(secondary) or composerImpl.i(entry)
            var secondaryAction = composerImpl.M()
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = ListAction(1, secondary, entry)
                composerImpl.k0(secondaryAction)
            }
            val edit = this.onEdit
            val editChanged = composerImpl.g(edit) or composerImpl.i(entry)
            var editAction = composerImpl.M()
            if (editChanged || editAction === empty) {
                editAction = ItemActionInvoker(2, edit, entry)
                composerImpl.k0(editAction)
            }
            StatusToggle(
                controlModifier, checked, enabled, secondaryAction as () -> Unit,
                editAction as () -> Unit, composerImpl, 0
            )
            composerImpl.r(false)
        }
        val label = entry.title
        // True exactly when the toggle above is shown.
        val textEnabled = favorite || archived
        val textColor: Long
        // Only archived affects the color: archived rows use selectedText, and all other rows,
        // favorite-only ones included, use defaultText.
        if (archived) {
            composerImpl.Z(-1770260923)
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = composerImpl.k(ThemeLocals.LocalColors) as AppColors
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            textColor = colors.selectedText
        } else {
            composerImpl.Z(-1770259771)
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = composerImpl.k(ThemeLocals.LocalColors) as AppColors
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            textColor = colors.defaultText
        }
        composerImpl.r(false)
        val textModifier = androidx.compose.foundation.layout.a_2.p(
            modifierCompanion,
            if (!favorite && !archived) Dimens.iconSize + Dimens.textStartPadding else Dimens.textStartPadding,
            0f, 0f, 0f, 14
        ).l(VerticalAlignElement(centerVertically))
        if (n1.v_2.f()) {
            n1.v_2.i("com.example.theme.AppTheme.<get-typography> (Theme.kt:141)")
        }
        val typographyLocal = ThemeLocals.LocalTypography
        val typography = composerImpl.k(typographyLocal) as AppTypography
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        val bodyStyle = typography.body
        if (n1.v_2.f()) {
            n1.v_2.i("com.example.theme.AppTheme.<get-typography> (Theme.kt:141)")
        }
        val highlightTypography = composerImpl.k(typographyLocal) as AppTypography
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        SelectableSingleLineText(
            0, 16, textColor, textModifier, label, bodyStyle, highlightTypography.highlight,
            composerImpl, textEnabled
        )
        composerImpl.r(true)
        val rowRefChanged = composerImpl.g(rowRef)
        var iconConstraint = composerImpl.M()
        // Depends only on rowRef, unlike the actions, which also check the item.
        if (rowRefChanged || iconConstraint === empty) {
            iconConstraint = ConstrainAnchors(rowRef, 0)
            composerImpl.k0(iconConstraint)
        }
        val iconModifier = c4.k_2.b(modifierCompanion, iconRef, iconConstraint as (c4.e_2) -> Unit)
        val primary = this.onPrimary
        val primaryChanged = composerImpl.g(primary) or composerImpl.i(entry)
        var primaryAction = composerImpl.M()
        if (primaryChanged || primaryAction === empty) {
            // LazyInstanceGetter kind 0 calls onPrimary with the item and returns Unit.
            primaryAction = LazyInstanceGetter(0, primary, entry)
            composerImpl.k0(primaryAction)
        }
        d1.p4_2.a(primaryAction as () -> Unit, iconModifier, false, null, ActionIconContent, composerImpl, 24576, 12)
        composerImpl.r(false)
        // Helpers changed during composition: schedule the recompose callback.
        if (scope.b != helpersHashCode) {
            n1.b0_2.k(this.onRecomposed, composerImpl)
        }
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    }
}
